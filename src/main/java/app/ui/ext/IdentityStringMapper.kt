/*
 * Returns every input string unchanged and can be passed as any (String) -> String.
 */
package app.ui.ext

object IdentityStringMapper : (String) -> String {
    override fun invoke(p1: String): String = p1
}
