package valvatia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.ext.IdentityStringMapper
import app.ui.ext.addTransformingWatcher
import app.ui.ext.processDoneClick
import app.ui.ext.setCursorTint
import app.ui.ext.setOnClickListenerWithBlock
import app.ui.view.setTextColorRes
import app.ui.ext.setTextSizeRes
import app.ui.ext.showKeyboardDelayed
import analytics.trackScreen
import account.password.EnterPasswordType
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.PhoneEntryBinding
import com.google.android.material.tabs.TabLayout
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Login screen with two tabs, email at position 0 and phone at position 1. It forwards text edits,
 * tab switches and button clicks to the view model as LoginInput events. It then renders what
 * comes back: view actions change field visibility and error styling, and view effects navigate or
 * show a dialog.
 */
class ValvaTiaFragment :
    BaseFragment(R.layout.fragment_enter_phone_or_email) {

    override val binding by viewBinding(PhoneEntryBinding::bind)
    /**
     * The view model comes from Koin and receives the pager flag as its single constructor
     * parameter. The block runs on first access to viewModel, so a missing argument fails there
     * rather than when the fragment is created.
     */
    override val viewModel: LoginPresenter by viewModel {
        // The pager flag is a required argument of this screen
        val isPagerScreen = arguments?.get("ValvaTiaFragment.args_parameters.is_pager_screen")
        // require throws IllegalArgumentException when the key is absent or holds anything other
        // than a Boolean, including null.
        require(isPagerScreen is Boolean) {
            "Extra with key \"ValvaTiaFragment.args_parameters.is_pager_screen\" from type ${Boolean::class.javaObjectType} was not found"
        }
        parametersOf(isPagerScreen)
    }

    companion object {

    }

    /**
     * Each branch only changes views or sends one event back. Layout and style changes made here
     * are undone by resetEmailInput or resetPhoneInput on the next edit or tab switch.
     */
    override fun observeViewAction(action: ViewAction) {
        when (action) {
            is LoginPresenter.ViewEffect.ProgressShown -> {
                // The input is sent when the selected tab already matches the flag: a visible flag
                // maps to tab 0 (email) and a cleared flag to tab 1 (phone).
                if (binding.tabLayout.selectedTabPosition == if (!action.visible) 1 else 0) {
                    // Email is sent as typed. Phone is sent with the prefix in front of the masked
                    // text, so typing 470123456 sends "+32 470 123456".
                    viewModel.onEvent(
                        LoginPresenter.LoginInput.CredentialChanged(
                            if (action.visible) {
                                "${binding.etEmail.text?.toString().orEmpty()}"
                            } else {
                                "${binding.phoneInputLayout.prefixText}${binding.etPhone.text?.toString().orEmpty()}"
                            },
                            action.visible
                        )
                    )
                } else {
                    // No event is sent in this branch because selecting the tab fires
                    // onTabSelected. That listener resets the input for the new tab and sends
                    // CredentialChanged itself. Example: visible is false while tab 0 is shown, so
                    // tab 1 is selected and the listener sends the phone value with false.
                    binding.tabLayout.selectTab(
                        binding.tabLayout.getTabAt(if (!action.visible) 1 else 0),
                        true
                    )
                }
            }
            is LoginPresenter.ViewEffect.EmailValidity -> {
                // isInvisible keeps the button's space in the layout, so the fields don't shift
                // when it toggles.
                binding.btnContinue.isInvisible = !action.valid
            }
            is LoginPresenter.ViewEffect.EmailFormatResult -> {
                binding.etEmail.isVisible = true
                // The phone group is hidden before its text is cleared below. Its watcher checks
                // vgPhoneLayout.isVisible, so the clear sends no PhoneChanged.
                binding.vgPhoneLayout.isInvisible = true
                binding.btnContinue.isInvisible = !action.result
                binding.etEmail.requestFocus()
                binding.etEmail.showKeyboardDelayed()
                binding.etPhone.text?.clear()
            }
            is LoginPresenter.ViewEffect.PhoneFormatResult -> {
                binding.etEmail.isInvisible = true
                binding.vgPhoneLayout.isVisible = true
                binding.btnContinue.isInvisible = !action.result
                binding.etPhone.requestFocus()
                binding.etPhone.showKeyboardDelayed()
                binding.etEmail.text?.clear()
                // Only the edit text's digits are counted here, without the prefix. For "470
                // 123456" that is 9 digits, while the watcher counts 11 for the same input.
                val digits = "${binding.etPhone.text?.toString().orEmpty()}".filter { it.isDigit() }
                val textSizeRes = if (digits.length > 16) R.dimen.text_24 else R.dimen.text_32
                binding.etPhone.setTextSizeRes(textSizeRes)
                binding.phoneInputLayout.prefixTextView.setTextSizeRes(textSizeRes)
            }
            // Despite its name, this branch puts the phone field into an error state. It makes the
            // text, cursor and prefix red, shows the shared error text, hides continue and leaves
            // the clear button visible.
            LoginPresenter.ViewEffect.NavigateBack -> {
                binding.ibClearEmail.isInvisible = true
                binding.btnContinue.isInvisible = true
                binding.ibClearPhone.isVisible = true
                binding.tvPhoneError.isVisible = true
                binding.tvPhoneError.text = getString(R.string.phone_or_email_phone_error_text)
                binding.etPhone.setTextColorRes(R.color.red)
                binding.etPhone.setCursorTint(R.color.edittext_text_red_cursor_color)
                binding.phoneInputLayout.prefixTextView.setTextColorRes(R.color.red)
                binding.etPhone.requestFocus()
                binding.etPhone.showKeyboardDelayed()
            }
            // This branch shows the registration error on the email field and reveals the order
            // link alongside it. The continue button is set to GONE here, whereas other paths make
            // it INVISIBLE.
            LoginPresenter.ViewEffect.NavigateHome -> {
                binding.ibClearEmail.isVisible = true
                binding.btnContinue.isVisible = false
                binding.tvOrderWithItsme.isVisible = true
                binding.ibClearPhone.isVisible = true
                binding.tvPhoneError.isVisible = true
                binding.tvPhoneError.text = getString(R.string.phone_or_email_registration_error_text)
                binding.etEmail.setTextColorRes(R.color.red)
                binding.etEmail.setCursorTint(R.color.edittext_text_red_cursor_color)
                binding.etEmail.requestFocus()
                binding.etEmail.showKeyboardDelayed()
            }
        }
    }

    /**
     * Commands from the view model are routed to navigation or to an error dialog.
     */
    override fun observeViewEffects(effect: ViewEffect) {
        when (effect) {
            is LoginPresenter.LoginCommand.SubmitLogin -> {
                // The three branches cover every combination. Email with allowRetry opens the
                // password screen as CreateType, email without it uses CheckpointType, and phone
                // always goes to confirmPhone whatever allowRetry holds.
                if (effect.isEmail && effect.allowRetry) {
                    router.navigateTo(
                        screenList.enterPasswordScreen(
                            effect.login,
                            EnterPasswordType.CreateType
                        )
                    )
                } else if (effect.isEmail && !effect.allowRetry) {
                    router.navigateTo(
                        screenList.enterPasswordScreen(
                            effect.login,
                            EnterPasswordType.CheckpointType
                        )
                    )
                } else if (!effect.isEmail) {
                    router.navigateTo(screenList.confirmPhone(effect.login))
                }
            }
            is LoginPresenter.LoginCommand.ShowErrorWithRetry -> {
                // The dialog's positive button runs the view model's retry callback.
                showErrorDialog(positiveListener = effect.onRetry)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both calls repeat on every resume, including on return from the password or confirm
        // screens.
        trackScreen(Screen.SCREEN_ENTER_LOGIN)
        viewModel.onEvent(LoginPresenter.LoginInput.ContinueClicked)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired once per view creation. The tab listener is added last, so any tab
        // events it handles come from user or selectTab calls made after setup.
        with(binding) {
            etEmail.requestFocus()
            etEmail.showKeyboardDelayed()
            etEmail.addTransformingWatcher(IdentityStringMapper)
            etEmail.processDoneClick()
            // This watcher is added after the extension watchers above, so it sees text after they
            // have run.
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Unlike the phone watcher, this check names no view, so it is not tied to the
                    // email field being shown. The styling reset runs on every change either way.
                    if (isVisible) viewModel.onEvent(LoginPresenter.LoginInput.EmailChanged(s?.toString().orEmpty()))
                    resetEmailInput()
                }
            })
            // Clearing the text fires the watcher, whose reset sets the button to GONE. The next
            // line then leaves it INVISIBLE.
            ibClearEmail.setOnClickListener {
                etEmail.text?.clear()
                binding.ibClearEmail.isInvisible = true
            }
            // '_' is a digit slot, any other character is inserted as is
            val maskPattern = "___ ______"
            // One slot is built per pattern character, 10 in all: 9 digit slots and a fixed space
            // at index 3. Typing 470123456 displays "470 123456".
            val phoneMask = MaskImpl(Array(maskPattern.length) { index ->
                val symbol = maskPattern[index]
                if (symbol == '_') PredefinedSlots.digit() else PredefinedSlots.hardcodedSlot(symbol)
            })
            // Once all 9 digit slots are filled, further typing is rejected rather than pushing
            // characters out.
            phoneMask.isForbidInputWhenFilled = true
            MaskFormatWatcher(phoneMask).installOn(etPhone)
            // The prefix view is stretched to the full row height and centered so it lines up with
            // the edit text at either text size.
            phoneInputLayout.prefixTextView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            phoneInputLayout.prefixTextView.gravity = Gravity.CENTER
            // The prefix sits outside the edit text, so etPhone.text never contains it. Every
            // place that sends a phone value prepends prefixText.
            phoneInputLayout.prefixText = "+32 "
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // This guard stops PhoneChanged from being sent when the field is cleared
                    // while the email field is shown.
                    if (vgPhoneLayout.isVisible) {
                        val phone = "${phoneInputLayout.prefixText}${s?.toString().orEmpty()}"
                        val digits = phone.filter { it.isDigit() }
                        // The prefix digits count here: "+32 470 123456" has 11 digits, so text_32
                        // applies. text_24 is used only above 16 digits.
                        val textSizeRes = if (digits.length > 16) R.dimen.text_24 else R.dimen.text_32
                        binding.etPhone.setTextSizeRes(textSizeRes)
                        binding.phoneInputLayout.prefixTextView.setTextSizeRes(textSizeRes)
                        viewModel.onEvent(LoginPresenter.LoginInput.PhoneChanged(phone))
                        // Any error styling from NavigateBack is cleared on the next edit.
                        resetPhoneInput()
                    }
                }
            })
            ibClearPhone.setOnClickListener {
                // The field is set from phoneMask's string form instead of being cleared. The
                // watcher then sends the new value and resets styling before the button is made
                // INVISIBLE.
                etPhone.setText(phoneMask.toString())
                binding.ibClearPhone.isInvisible = true
            }
            tvOrderWithItsme.setOnClickListener {
                router.navigateTo(screenList.orderWithItsme())
            }
            toolbar.backButton.setOnClickListenerWithBlock {
                router.navigateBack()
            }
            btnContinue.setOnClickListenerWithBlock {
                viewModel.onEvent(LoginPresenter.LoginInput.SendCodeClicked)
            }
            // Reselecting the current tab sends nothing. Only a change of tab resets that input
            // and reports its current value.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> {
                            resetEmailInput()
                            // true marks the value as an email, matching the flag that the
                            // ProgressShown branch maps to tab 0.
                            viewModel.onEvent(
                                LoginPresenter.LoginInput.CredentialChanged(
                                    binding.etEmail.text.toString(),
                                    true
                                )
                            )
                        }
                        1 -> {
                            resetPhoneInput()
                            // false marks a phone value, built the same way as in the watcher,
                            // from the prefix plus the masked text.
                            viewModel.onEvent(
                                LoginPresenter.LoginInput.CredentialChanged(
                                    "${phoneInputLayout.prefixText}${binding.etPhone.text}",
                                    false
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Hides the clear button, the error text and the order link with GONE, then restores normal
     * email colors. tvPhoneError is shared by both error states, so either reset hides it.
     */
    fun resetEmailInput() {
        with(binding) {
            ibClearEmail.isGone = true
            tvPhoneError.isGone = true
            tvOrderWithItsme.isGone = true
            etEmail.setTextColorRes(R.color.main_text_color)
            etEmail.setCursorTint(R.color.edittext_text_green_cursor_color)
        }
    }

    /**
     * Does the same as resetEmailInput for the phone field. It also restores the prefix color,
     * which the NavigateBack error turns red.
     */
    fun resetPhoneInput() {
        with(binding) {
            ibClearPhone.isGone = true
            tvPhoneError.isGone = true
            tvOrderWithItsme.isGone = true
            etPhone.setTextColorRes(R.color.main_text_color)
            etPhone.setCursorTint(R.color.edittext_text_green_cursor_color)
            phoneInputLayout.prefixTextView.setTextColorRes(R.color.main_text_color)
        }
    }

}
