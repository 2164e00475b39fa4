/*
 * A function object that does nothing; instance supplies one shared copy.
 */
package app.referrer

class UnitProvider : () -> Unit {
    override fun invoke(): Unit = Unit
    companion object {
        val instance = UnitProvider()
    }
}
