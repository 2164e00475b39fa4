/*
 * Handles the edit button of one ordered SIM row. It sends an EditClicked event with the row's
 * order id to the owning fragment's view model.
 */
package app.orders2

import android.view.View

class EditClickListener(
    private val owner: OrderListBottomSheetFragment,
    private val item: RecycleOrderSim
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Same 750 ms gate as the delete button, so a quick double tap sends only one EditClicked.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(owner) {
                with(viewModel) {
                    onEvent(
                        EditClicked(
                            orderId = item.id
                        )
                    )
                }
            }
        }
    }

}
