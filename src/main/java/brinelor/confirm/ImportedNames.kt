// Names that the SIM swap's confirmation sheet uses for things declared under other names.
package brinelor.confirm

import androidx.fragment.app.Fragment
import dialog.showErrorDialog

/** The error dialog whose button retries with [retryFunction]. */
internal fun Fragment.showErrorDialog(retryFunction: () -> Unit) = showErrorDialog(positiveListener = retryFunction)
