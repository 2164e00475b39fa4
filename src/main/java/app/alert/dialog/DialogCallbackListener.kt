package app.alert.dialog

import androidx.fragment.app.DialogFragment

/**
 * Click listener that invokes [dialogCallback] with the open dialog.
 */
class DialogCallbackListener(
    private val dialogCallback: (DialogFragment) -> Unit
) : ClickListener() {

    /**
     * Passes the fragment itself so the callback can dismiss it; the lambda is lost when the
     * listener is restored from a parcel.
     */
    override fun onButtonClick(dialog: AlertDialogFragment) = dialogCallback(dialog)
}
