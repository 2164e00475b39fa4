package app.alert.dialog

import android.view.View

/**
 * Click listener for the back button of the header of an [AlertDialogFragment].
 *
 * Notifies [AlertDialogParameters.backListener] and dismisses the dialog.
 *
 * To avoid double-click issues, the dialog is only closed if 750 milliseconds have passed
 * since the last click.
 */
class BackButtonListener(
    private val dialog: AlertDialogFragment
) : View.OnClickListener {

    /**
     * Starting at zero lets the first click always pass the 750 ms check.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // A click within 750 ms of the last accepted one is ignored, e.g. clicks at 1000 and 1500
        // ms trigger only once.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            // The listener is notified before dismissing, while args can still be read.
            dialog.args.backListener?.onBack()
            dialog.dismiss()
        }
    }
}
