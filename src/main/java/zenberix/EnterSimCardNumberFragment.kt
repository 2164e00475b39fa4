/*
 * Lets the user type a SIM card number into a masked field and forwards it to ZenbeRixViewModel,
 * which answers with view actions and effects. On creation it sends Init with the uuid and tariff
 * name before any number change is reported. Each edit goes through SimCardNumberWatcher. The view
 * model then toggles the continue button or reports an error, and on GoToNextScreen the fragment
 * routes to the secondary or primary SIM screen according to isSecondary.
 */
package zenberix

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.FragmentEnterSimCardNumberBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.edittext.setUnderlineColor
import app.ui.ext.setCursorTint
import app.ui.ext.showKeyboardDelayed
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class EnterSimCardNumberFragment : BaseFragment(R.layout.fragment_enter_sim_card_number) {

    companion object {
        const val ARGS_PARAMETERS = "EnterSimCardNumberFragment.args_parameters"
    }

    override val binding: FragmentEnterSimCardNumberBinding by viewBinding(FragmentEnterSimCardNumberBinding::bind)

    override val viewModel: ZenbeRixViewModel by viewModel()

    /**
     * Not private because SimCardNumberWatcher reads isSecondary from it.
     */
    val parameters: ActivateSimFragmentParameters by extra(ARGS_PARAMETERS)

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is ZenbeRixViewModel.ViewAction.UpdateConfirmButtonVisibility -> {
                // isInvisible keeps the button's space in the layout, so the screen does not shift
                // as validity changes.
                binding.btnContinue.isInvisible = !action.isValid
            }
            is ZenbeRixViewModel.ViewAction.ShowSimNumberError -> {
                // Hides continue and turns the field red. SimCardNumberWatcher resets the
                // underline, the cursor and the error text on the next edit.
                with(binding) {
                    btnContinue.isInvisible = true
                    tvError.isVisible = true
                    tvError.text = getString(action.errorMessageRes)
                    etNumber.setUnderlineColor(R.color.red)
                    etNumber.setCursorTint(R.color.edittext_text_red_cursor_color)
                }
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ZenbeRixViewModel.ViewEffect.GoToNextScreen -> {
                if (parameters.isSecondary) {
                    router.navigateTo(screenList.getSecondarySimScreen(parameters))
                } else {
                    router.navigateTo(screenList.getPrimarySimScreen(parameters))
                }
            }
            is ZenbeRixViewModel.ViewEffect.ShowError -> {
                // The retry function carried by the effect becomes the dialog's positive-button
                // listener.
                showErrorDialog(positiveListener = effect.retryFunction)
            }
            is ZenbeRixViewModel.ViewEffect.ShowAvailableIccId -> {
                TODO()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init is sent before the text watchers are installed below, so the view model gets the
        // uuid and tariff name ahead of any SimNumberChanged intent.
        viewModel.handleViewIntent(ZenbeRixViewModel.ViewIntent.Init(
            parameters.uuid,
            parameters.tariffName
        ))
        with(binding) {

            etNumber.requestFocus()
            etNumber.showKeyboardDelayed()
            // one digit slot per underscore, any other character is fixed
            val slots = Array(13) { index ->
                val slotChar = "_____________"[index]
                if (slotChar == '_') PredefinedSlots.digit() else PredefinedSlots.hardcodedSlot(slotChar)
            }
            // Every slot in the pattern is a digit, and a terminated mask accepts no input beyond
            // its slots, so the field takes at most 13 digits.
            val mask = MaskImpl.createTerminated(slots)
            MaskFormatWatcher(mask).installOn(etNumber)
            // Registered after the mask watcher, next to it on the same field.
            etNumber.addTextChangedListener(SimCardNumberWatcher(this, this@EnterSimCardNumberFragment))
            // Starts hidden and stays hidden until the view model reports a valid number.
            btnContinue.isInvisible = true
            // Back finishes the whole activity rather than only leaving this fragment.
            toolbar.backButton.setOnClickListener { requireActivity().finish() }
            btnContinue.setOnClickListener {
                viewModel.handleViewIntent(ZenbeRixViewModel.ViewIntent.ActivateSimIntent)
            }
        }
    }
}
