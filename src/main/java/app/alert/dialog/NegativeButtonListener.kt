package app.alert.dialog

import android.view.View

/**
 * Click listener for the negative button of an [AlertDialogFragment].
 *
 * Notifies [AlertDialogParameters.negativeListener].
 *
 * To avoid double-click issues, the callback is only triggered if 750 milliseconds
 * have passed since the last click.
 */
class NegativeButtonListener(
    private val dialog: AlertDialogFragment
) : View.OnClickListener {

    /**
     * Starting at zero makes the first click always pass the check.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // A second click within 750 ms is dropped, so the callback cannot run twice from a double
        // tap.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            dialog.args.negativeListener?.onButtonClick(dialog)
        }
    }
}
