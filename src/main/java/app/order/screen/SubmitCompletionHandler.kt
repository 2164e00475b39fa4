/*
 * On success, clears the busy state first and then runs the caller's callback; the Unit response
 * is ignored.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda

class SubmitCompletionHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val onSuccess: () -> Unit
) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(response: Unit) {
        viewModel.resetState()
        onSuccess.invoke()
    }
}
