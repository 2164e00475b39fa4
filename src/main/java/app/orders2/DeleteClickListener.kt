/*
 * Handles the delete button of one ordered SIM row. It sends a DeleteClicked event with the row's
 * position and order id to the owning fragment's view model.
 */
package app.orders2

import android.view.View

class DeleteClickListener(
    private val owner: OrderListBottomSheetFragment,
    private val item: RecycleOrderSim
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // The first click always passes because lastClickTime starts at 0. A later click passes
        // only more than 750 ms after the last one that passed.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(owner) {
                with(viewModel) {
                    onEvent(
                        DeleteClicked(
                            position = item.position,
                            orderId = item.id
                        )
                    )
                }
            }
        }
    }

}
