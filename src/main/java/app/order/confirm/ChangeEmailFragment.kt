/*
 * Screen where the user edits an email and submits it. Edits pass through EmailTextWatcher into
 * ChangeEmailViewModel, which validates each change and answers with ButtonEnabled actions that
 * show or hide the continue button. A click sends SubmitClick, and the view model's effects come
 * back to observeViewEffects to close the screen with the email as a result, open an error dialog,
 * or mark the input red. The noSendEmail flag picks the analytics screen and is also handed to the
 * view model when it is created.
 */
package app.order.confirm

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.ext.setCursorTint
import app.ui.ext.setOnClickListenerWithBlock
import app.ui.view.setTextColorRes
import ui.otp.OtpClickListener
import app.binding.ChangeEmailBinding
import dialog.showErrorDialog
import analytics.trackScreen
import screen.Screen as AnalyticsScreen
import app.ui.ext.showKeyboardDelayed

internal class ChangeEmailFragment :
    BaseFragment(R.layout.fragment_change_email) {

    override val viewModel: ChangeEmailViewModel by viewModel {
        // The noSendEmail flag is passed as the view model's Koin creation parameter.
        parametersOf(noSendEmail)
    }

    override val binding by viewBinding { fragment: ChangeEmailFragment ->
        ChangeEmailBinding.bind(fragment.requireView())
    }

    private val noSendEmail: Boolean by extra(KEY_NO_SEND_EMAIL)

    override fun onResume() {
        super.onResume()
        if (noSendEmail)
            // Runs on every resume, so the screen is tracked again each time it returns to the
            // foreground.
            trackScreen(AnalyticsScreen.SCREEN_SETTINGS_CHANGE_EMAIL)
        else
            trackScreen(AnalyticsScreen.SCREEN_CHANGE_EMAIL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            etEmail.requestFocus()
            etEmail.showKeyboardDelayed()
            // Puts the cursor after any existing text; with null text the selection goes to 0.
            etEmail.setSelection(etEmail.text?.length ?: 0)

            etEmail.addTextChangedListener(EmailTextWatcher(etEmail, this, this@ChangeEmailFragment))

            // Hidden until the view model posts ButtonEnabled(true); isInvisible keeps the
            // button's layout space, so the layout does not shift when it appears.
            btnContinue.isInvisible = true
            toolbar.backButton.setOnClickListener(OtpClickListener(1, this@ChangeEmailFragment))
            btnContinue.setOnClickListenerWithBlock { viewModel.onEvent(ChangeEmailViewModel.ScreenEvent.SubmitClick) }
        }
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        if (action is ChangeEmailViewModel.ScreenAction.ButtonEnabled) {
            // Each EmailChanged produces one ButtonEnabled, so the button follows the latest
            // validation; other actions are ignored.
            binding.btnContinue.isInvisible = !action.isValid
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ChangeEmailViewModel.ScreenEffect.NavigateToResult -> {
                // Closes this screen, then hands the email to the listener registered for this
                // request key.
                router.exit()
                router.sendResult(
                    result = effect.email,
                    requestKey = "change_email_fragment_result_key"
                )
            }

            is ChangeEmailViewModel.ScreenEffect.ShowError -> {
                showErrorDialog(subtitle = effect.errorMessage, positiveListener = effect.onRetry)
            }

            is ChangeEmailViewModel.ScreenEffect.PhoneError -> {
                // Marks the input as in error; EmailTextWatcher undoes the styling on the next
                // edit, and the button comes back through the next ButtonEnabled.
                with(binding) {
                    tvPhoneError.isVisible = true
                    btnContinue.isInvisible = true
                    etEmail.setTextColorRes(R.color.red)
                    etEmail.setCursorTint(R.color.edittext_text_red_cursor_color)
                }
            }
        }
    }

    companion object {
        /**
         * Argument key under which callers pass the noSendEmail flag.
         */
        const val KEY_NO_SEND_EMAIL = "ChangeEmailFragment.args_parameters.no_send_email"
    }
}
