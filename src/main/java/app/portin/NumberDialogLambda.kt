/*
 * Navigates to an info sheet that shows the customer-number explanation with an OK button and
 * passes no items.
 */
package app.portin

import be.undo.app.R

class NumberDialogLambda(val fragment: PortInFragment) : () -> Unit {
    override fun invoke() {
        fragment.router.navigate(
            fragment.screenList.infoSheet(
                title = fragment.getString(R.string.port_in_customer_number_dialog_text),
                buttonString = fragment.getString(R.string.bottom_sheet_ok_text)
            )
        )
    }
}
