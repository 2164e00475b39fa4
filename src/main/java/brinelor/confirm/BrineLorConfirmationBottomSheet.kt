/*
 * Shows a bottom sheet that asks the user to confirm a request described by the
 * BrineLorConfirmationParams in its arguments, and reports YES or NO through the router when it
 * closes. The positive button calls the view model's confirm(), which answers with a Confirmed
 * effect (choice becomes YES and the sheet is dismissed) or a ShowError effect (an error dialog
 * with a retry). The negative button and close icon dismiss directly. Every dismissal ends in
 * onDismiss, which publishes the shared choice field.
 */
package brinelor.confirm

import analytics.trackScreen
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.binding.BottomSheetBrineLorConfirmationBinding
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen

class BrineLorConfirmationBottomSheet :
    BaseBottomSheetDialogFragment(
        layoutResId = R.layout.bottom_sheet_sim_swap_confirmation
    ) {

    override val binding by viewBinding(BottomSheetBrineLorConfirmationBinding::bind)

    /**
     * Koin passes the parsed arguments to the view model's constructor when the view model is
     * first accessed, so a missing argument fails at that point.
     */
    val viewModel: BrineLorConfirmationViewModel by viewModel { parametersOf(args) }

    override fun getViewModel(): BaseViewModel = viewModel

    private val args: BrineLorConfirmationParams by lazy {
        val value = arguments?.get(KEY_ARGS)
        // Throws IllegalArgumentException when arguments are absent or KEY_ARGS holds another
        // type; after require, the smart cast lets value be returned as
        // BrineLorConfirmationParams.
        require(value is BrineLorConfirmationParams) {
            "Extra with key \"$KEY_ARGS\" from type ${BrineLorConfirmationParams::class.java} was not found"
        }
        value
    }

    /**
     * Defaults to NO, so any dismissal that does not follow a Confirmed effect reports NO.
     */
    private var choice: BottomSheetResult.Choice = BottomSheetResult.Choice.NO

    override fun observeViewEffects(viewEffect: BaseViewModel.ViewEffect) {
        when (viewEffect) {
            is BrineLorConfirmationViewModel.Effect.ShowError -> showErrorDialog(
                retryFunction = viewEffect.retryFunction
            )
            is BrineLorConfirmationViewModel.Effect.Confirmed ->{
                choice = BottomSheetResult.Choice.YES
                dismissSheet()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, so the result key always receives whatever choice holds at that
        // moment.
        router.setResult(choice, KEY_DIALOG_RESULT)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(this, Screen.SCREEN_SIM_SWAP_CONFIRM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = when (args.isESim) {
            true -> stringProvider.getString(R.string.sim_swap_confirm_bottomsheet_title_esim)
            else -> stringProvider.getString(R.string.sim_swap_confirm_bottomsheet_title_psim)
        }
        binding.tvMsisdn.text = args.msisdn
        binding.tvText.text = when (args.isESim) {
            true -> stringProvider.getString(R.string.sim_swap_confirm_bottomsheet_text_esim)
            else -> stringProvider.getString(R.string.sim_swap_confirm_bottomsheet_text_psim)
        }

        // Each button ignores repeated taps within 750 ms
        binding.btnPositive.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // The comparison is strict and each listener keeps its own timer: with
                // lastClickTime at 0 the first tap passes, while a second tap 500 ms or exactly
                // 750 ms later is dropped.
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    viewModel.confirm()
                }
            }
        })
        binding.btnNegative.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    choice = BottomSheetResult.Choice.NO
                    dismissSheet()
                }
            }
        })
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    // Leaves choice as it is, which is NO here unless a Confirmed effect has
                    // already set YES.
                    dismissSheet()
                }
            }
        })
    }

    companion object COMPANION {
        private const val KEY_DIALOG_RESULT = "BrineLorConfirmationBottomSheetFragment.key_dialog_result"
        private const val KEY_ARGS = "BrineLorConfirmationBottomSheetFragment.args_parameters"
    }
}
