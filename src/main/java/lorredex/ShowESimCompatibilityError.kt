/*
 * View effect signalling a failed compatibility check; the fragment does not read selectedReason.
 */
package lorredex

import app.ui.base.BaseViewModel

data class ShowESimCompatibilityError(
        val selectedReason: String,
) : BaseViewModel.ViewEffect
