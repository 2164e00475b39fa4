/*
 * Puts the shared phone-or-email layout in email-only mode by hiding the tab and the phone field,
 * then forwards each text change and each continue tap to EnterEmailViewModel. The view model's
 * validity action sets whether the continue button shows. The choice dialog routes to the passcode
 * or offers screens, ShowError opens a dialog wired to the retry, and EmailError turns the field
 * red and shows the already-exists message. Editing the text clears that red state again.
 */
package app.registration.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.registration.email.EnterEmailViewModel.EnterEmailAction
import app.registration.email.EnterEmailViewModel.EnterEmailViewAction
import app.registration.email.EnterEmailViewModel.EnterEmailViewEffect
import app.types.ActivationSource
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.setCursorTint
import app.ui.ext.showKeyboardDelayed
import app.ui.view.setTextColorRes
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import app.binding.PhoneEntryBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ValvaTiaFragment :
    BaseFragment(R.layout.fragment_enter_phone_or_email) {

    /**
     * Koin supplies this view model, and the base class reaches it through the viewModel override
     * below.
     */
    private val emailViewModel: EnterEmailViewModel by viewModel()

    override val binding: PhoneEntryBinding by viewBinding { PhoneEntryBinding.bind(it.requireView()) }
    override val viewModel: BaseViewModel
        get() = emailViewModel

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is EnterEmailViewAction.UpdateButtonVisibility -> {
                binding.btnContinue.isVisible = action.isValid
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            // YES goes to passcode creation with registration as the source, NO opens offers with
            // itsMe set, OK shows the default error as a toast, and any other choice is ignored.
            EnterEmailViewEffect.ShowChoiceDialog -> {
                router.showDialog(screenList.passcodePropositionSheet { _, choice ->
                    when (choice) {
                        BottomSheetResult.Choice.YES -> router.navigateTo(screenList.passcodeScreen(ActivationSource.CREATE_FROM_REGISTRATION))

                        BottomSheetResult.Choice.NO -> {
                            router.navigateTo(screenList.offersScreen(itsMe = true))
                        }

                        BottomSheetResult.Choice.OK -> showToast(stringProvider.getString2(R.string.default_error_text))
                        else -> {}
                    }
                })
            }

            is EnterEmailViewEffect.ShowError -> showErrorDialog(
                subtitle = effect.message,
                positiveListener = effect.retryFunction
            )

            // Hides the continue button until the next text change revalidates the input, so the
            // rejected address can't be resubmitted unchanged.
            EnterEmailViewEffect.EmailError -> {
                binding.tvPhoneError.isVisible = true
                binding.btnContinue.isInvisible = true
                binding.etEmail.setTextColorRes(R.color.red)
                binding.etEmail.setCursorTint(R.color.edittext_text_red_cursor_color)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.backButton.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp; starting at 0 lets the first tap through.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore repeated taps within 750 ms
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    router.navigateBack()
                }
            }
        })

        binding.contentText.text = getString(R.string.enter_email_title_text)
        // The error text is set once here, and later code only toggles whether it is visible.
        binding.tvPhoneError.text = getString(R.string.user_already_exists_error)

        binding.tabLayout.isVisible = false
        binding.etPhone.isVisible = false
        // The button starts hidden until the first EmailChanged posts a validity result.
        binding.btnContinue.isVisible = false

        binding.etEmail.isVisible = true
        binding.etEmail.showKeyboardDelayed()

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Changes that arrive while the fragment is not visible are ignored, so they
                // neither clear the error state nor update the stored email.
                if (isVisible) {
                    // A null Editable becomes an empty string, which is blank and so hides the
                    // button.
                    val text = s?.toString() ?: ""
                    binding.tvPhoneError.isVisible = false
                    binding.etEmail.setTextColorRes(R.color.main_text_color)
                    binding.etEmail.setCursorTint(R.color.edittext_text_green_cursor_color)
                    emailViewModel.dispatch(EnterEmailAction.EmailChanged(text))
                }
            }
        })

        binding.btnContinue.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignore repeated taps within 750 ms
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    // Example: taps at 1000, 1500 and 1800 ms; the second comes 500 ms after the
                    // first and is dropped, and the third comes 800 ms after the first and passes.
                    lastClickTime = System.currentTimeMillis()
                    // The timestamp is updated even when the fragment is hidden and nothing is
                    // dispatched.
                    if (isVisible) {
                        emailViewModel.dispatch(EnterEmailAction.ContinueAction)
                    }
                }
            }
        })

    }
}
