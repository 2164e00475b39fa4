/*
 * Holds a node with a flag, a random string id, a set of definitions, factories keyed by string, a
 * set of ek.a_2 entries and a list of child nodes; equality and hashing use only the id.
 */
package ck

import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class a_2(
    val a: Boolean
) {

    constructor() : this(false)

    val b = UUID.randomUUID().toString()

    var c = HashSet<ak.d_2<*>>()

    val d = HashMap<String, ak.b_2<*>>()

    val e = HashSet<ek.a_2>()

    val f = arrayListOf<a_2>()

    /**
     * Registers the factory under a key built from its definition.
     */
    fun b(factory: ak.b_2<*>) {
        val definition = factory.a
        val key = bj.b_2.r(definition.b, definition.c, definition.a_5)
        // A later factory whose key matches an earlier one replaces it.
        d[key] = factory
    }

    fun c(definition: ak.d_2<*>) {
        c.add(definition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != a_2::class.java) {
            return false
        }

        other as a_2

        if (b != other.b) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }
}
