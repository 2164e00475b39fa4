/*
 * Flattens a tree of a_2 nodes into the insertion-ordered set, each node before its f children.
 */
@file:JvmName("b_2")

package ck

fun a(list: List<a_2>, set: LinkedHashSet<a_2>) {
    for (scope in list) {
        set.add(scope)
        a(scope.f, set)
    }
}
