package app.ui.base

import androidx.activity.OnBackPressedCallback

/**
 * Enabled [OnBackPressedCallback] that forwards the back press to
 * [BaseBottomSheetDialogFragment.onBackPressed].
 *
 * Registered in [BaseBottomSheetDialogFragment.onViewCreated].
 *
 * @param owner The fragment whose [BaseBottomSheetDialogFragment.onBackPressed] will be called.
 */
class BackPressedCallback(private val owner: BaseBottomSheetDialogFragment) :
    OnBackPressedCallback(true) {

    /**
     * Always enabled, so while registered it consumes every back press and the activity's default
     * handling does not run.
     */
    override fun handleOnBackPressed() {
        owner.onBackPressed()
    }
}
