/*
 * Asks the fragment to confirm deleting the order shown at the given list position.
 */
package app.orders2

import app.ui.base.BaseViewModel.ViewAction

data class ConfirmDeletingOrder(
    val orderId: Long,
    val position: Int
) : ViewAction
