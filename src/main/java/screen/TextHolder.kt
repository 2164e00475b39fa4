/*
 * Plain mutable holder: a list of text parts, an index starting at 0, and an untyped cache map.
 */
package screen

class TextHolder {
    val parts = ArrayList<CharSequence>()
    var index = 0
    val cache = HashMap<Any?, Any?>()
}
