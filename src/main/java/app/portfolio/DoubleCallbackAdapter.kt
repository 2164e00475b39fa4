/*
 * Adapts a Double callback to accept Any, casting each argument to Double.
 */
package app.portfolio

class DoubleCallbackAdapter(
    private val callback: (Double) -> Unit
) : (Any) -> Unit {
    override operator fun invoke(p: Any) {
        callback(p as Double)
    }
}
