/*
 * Drives one password screen that either checks an existing password or creates a new one with a
 * confirmation field, choosing the mode from args.type.requiresPassword. onViewCreated caps the
 * three masked input fields at 32 characters, attaches their text watchers, and sets titles and
 * button text per EnterPasswordType. Click listeners for the eye icons and buttons receive the
 * binding and this fragment. The view model, built from the login and type in args, sends
 * validation and error actions, which observeViewAction turns into visibility, colour and icon
 * changes, keeping hasError and passwordHidden as shared state for the eye icon.
 * observeViewEffects handles navigation: after login or registration it offers a passcode and, if
 * that is declined, routes by the returned checkpoints.
 */
package account.password

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.types.ActivationSource
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.*
import app.usecases.customer.CustomerCheckpoints.BusinessCheckpoints
import app.usecases.customer.CustomerCheckpoints.PersonalCheckpoints
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import com.ralrolix.undo.databinding.FragmentEnterPasswordBinding
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen
import analytics.trackScreen
import app.ui.view.setTextColorRes

class EnterPasswordFragment : BaseFragment(R.layout.fragment_enter_password) {

    /**
     * Read from the fragment arguments under ARGUMENTS_PARAMETERS, so callers must store an
     * EnterPasswordParams there before the fragment is shown; the view model factory and most
     * handlers below read it.
     */
    val args by extra<EnterPasswordParams>(ARGUMENTS_PARAMETERS)

    /**
     * Chooses between the red and normal eye icons in getEyeIcon; observeViewAction sets it, and
     * the click listeners receive this fragment and can reach it.
     */
    var hasError = false
    /**
     * Starts true because every input field gets a MaskingTransformationMethod in onViewCreated;
     * getEyeIcon uses it to pick the closed or opened eye.
     */
    var passwordHidden = true
    var showHints = true
    var showConditions = true

    /**
     * The login and type come from args, so the arguments must be readable when the view model is
     * first accessed.
     */
    override val viewModel: EnterPasswordViewModel by viewModel { parametersOf(args.login, args.type) }
    override val binding by viewBinding(FragmentEnterPasswordBinding::bind)

    /**
     * Picks one of four icons from the two flags, for example hasError true with passwordHidden
     * false gives ic_red_opened_eye; the !! throws if the provider returns no drawable.
     */
    fun getEyeIcon(passwordHidden: Boolean, hasError: Boolean): Drawable {
        return drawableProvider.getDrawable(
            if (hasError) {
                if (passwordHidden) R.drawable.ic_red_eye else R.drawable.ic_red_opened_eye
            } else {
                if (passwordHidden) R.drawable.ic_eye else R.drawable.ic_opened_eye
            }
        )!!
    }

    /**
     * Colours one rule inside the conditions text: green once the rule holds, grey3 while it
     * doesn't.
     */
    fun getConditionColor(isConditionMet: Boolean): ForegroundColorSpan {
        return ForegroundColorSpan(
            if (isConditionMet) colorProvider.getColor(R.color.green) else colorProvider.getColor(
                R.color.grey3
            )
        )
    }

    /**
     * Handles two actions: live validation results while the user types, and a rejected password
     * after submission.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is EnterPasswordViewModel.ErrorEffect.PasswordValidationState -> {
                // requiresPassword selects the create or change flow with rules and confirmation;
                // otherwise only the existing-password field is checked.
                if (args.type.requiresPassword) {
                    // New password: show the unmet conditions and the confirmation field
                    val hasMinLength = action.hasMinLength
                    val hasUppercase = action.hasUppercase
                    val hasSpecialChar = action.hasSpecialChar
                    val longerThanOld = action.longerThanOld
                    val matchesConfirmation = action.matchesConfirmation
                    // Only these three rules gate the confirmation field. Example: length and
                    // special character met but no uppercase gives false, so the conditions stay
                    // visible with the uppercase part grey and the other two green.
                    val passwordsValid = hasUppercase && hasMinLength && hasSpecialChar
                    binding.run {
                        tvPasswordConditions.visibility = if (passwordsValid.not()) {
                            VISIBLE
                        } else {
                            GONE
                        }
                        tvPasswordConditions.text = stringProvider.getSpannedString(
                            R.string.create_password_password_conditions_text,
                            stringProvider.getString(R.string.create_password_condition_uppercase_text)
                                .withSpan(getConditionColor(hasUppercase)),
                            stringProvider.getString(R.string.create_password_condition_special_text)
                                .withSpan(getConditionColor(hasSpecialChar)),
                            stringProvider.getString(R.string.create_password_condition_8_characters_text)
                                .withSpan(getConditionColor(hasMinLength))
                        )
                        // The confirmation group appears only once the new password meets all
                        // three rules.
                        gConfirm.visibility = if (passwordsValid) VISIBLE else GONE
                        if (passwordsValid.not()) {
                            // Clearing here means a confirmation typed against an earlier valid
                            // password isn't kept after the password is edited back into an
                            // invalid state.
                            etConfirmPassword.text?.clear()
                        }
                        hasError = passwordsValid && matchesConfirmation
                        // The mismatch error needs all of these: some confirmation text, a valid
                        // password, no match and longerThanOld. An empty confirmation never shows
                        // it, so the user isn't warned before typing.
                        val showError = etConfirmPassword.text.isNullOrEmpty().not() && passwordsValid && matchesConfirmation
                            .not() && longerThanOld
                        tvConfirmError.visibility = if (showError) VISIBLE else GONE
                        val textColor = if (showError) R.color.red else R.color.white
                        val cursorColor =
                            if (showError) R.color.edittext_text_red_cursor_color else R.color.edittext_text_green_cursor_color
                        // Colours are applied only while the confirmation field is on screen.
                        if (etConfirmPassword.isVisible) {
                            etConfirmPassword.setTextColorRes(textColor)
                            etConfirmPassword.setCursorTint(cursorColor)
                        }
                        // INVISIBLE rather than GONE keeps the button's space, so the layout
                        // doesn't shift as the button appears and disappears.
                        btnContinue.visibility = if (passwordsValid && matchesConfirmation) {
                            VISIBLE
                        } else {
                            INVISIBLE
                        }
                    }
                } else {
                    // Existing password: only the length decides whether to continue
                    val hasMinLength = action.hasMinLength
                    binding.run {
                        hasError = false
                        btnContinue.visibility = if (hasMinLength) VISIBLE else INVISIBLE
                        tvResetPassword.visibility = if (hasMinLength) GONE else VISIBLE
                        // The error label is visible only after ShowWrongPasswordError, so this
                        // block undoes that red state on the next edit. hasError was set false
                        // just above, so getEyeIcon returns the normal icon.
                        if (tvEnterError.isVisible) {
                            tvEnterError.visibility = INVISIBLE
                            if (etPassword.isVisible) {
                                etPassword.setTextColorRes(R.color.white)
                                etPassword.setCursorTint(R.color.edittext_text_green_cursor_color)
                            }
                            ivEnterHideShow.setImageDrawable(getEyeIcon(passwordHidden, hasError))
                            tvResetPassword.setTextColorRes(R.color.grey3)
                        }
                    }
                }
            }
            // Called when the submitted existing password is rejected; hasError is set first so
            // the eye icon built below is the red one.
            EnterPasswordViewModel.ErrorEffect.ShowWrongPasswordError -> {
                binding.run {
                    hasError = true
                    btnContinue.visibility = INVISIBLE
                    tvEnterError.visibility = VISIBLE
                    tvResetPassword.visibility = VISIBLE
                    if (etPassword.isVisible) {
                        etPassword.setTextColorRes(R.color.red)
                        etPassword.setCursorTint(R.color.edittext_text_red_cursor_color)
                        // Focus and keyboard return to the password field so the user can retype
                        // at once.
                        etPassword.requestFocus()
                        etPassword.showKeyboardDelayed()
                    }
                    ivEnterHideShow.setImageDrawable(getEyeIcon(passwordHidden, hasError))
                    tvResetPassword.setTextColorRes(R.color.red)
                }
            }
        }
    }

    /**
     * Each branch maps one navigation effect from the view model to a screen change or dialog.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is EnterPasswordViewModel.NavigationEffect.NavigateAfterChangingPassword -> {
                router.navigateTo(
                    screenList.successScreen(
                        getString(R.string.change_password_successfully_changed),
                        "",
                        getString(R.string.common_cool_with_exclamation),
                        null
                    )
                )
            }
            is EnterPasswordViewModel.NavigationEffect.NavigateWithOldPassword -> {
                // Reopens this screen in LoginType, carrying the old password from the effect into
                // the next step.
                router.navigateTo(screenList.enterPasswordScreen(args.login, EnterPasswordType.LoginType(effect.oldPassword)))
            }
            is EnterPasswordViewModel.NavigationEffect.NavigateWithResult -> {
                // After a successful login or registration a passcode is offered; the callback
                // routes by the user's choice and by the checkpoint data carried in the effect.
                router.showDialog(screenList.passcodePropositionSheet { _, choice ->
                    when (choice) {
                        // The passcode screen is told where activation came from: the new-password
                        // flow counts as registration, the existing-password flow as login.
                        BottomSheetResult.Choice.YES -> {
                            router.navigateTo(
                                screenList.passcodeScreen(
                                    if (args.type.requiresPassword) ActivationSource.CREATE_FROM_REGISTRATION
                                    else ActivationSource.CREATE_FROM_LOGIN
                                )
                            )
                        }
                        BottomSheetResult.Choice.OK -> {
                            showToast(stringProvider.getString(R.string.default_error_text))
                        }
                        // Declining the passcode sends the user to the next unfinished step, and
                        // newRootChain replaces the back stack with that screen.
                        BottomSheetResult.Choice.NO -> {
                            when (val checkpointResult = effect.checkpointResult) {
                                is LoginOrRegistrationResult.Login -> {
                                    when (val checkpointsData = checkpointResult.checkpointsData) {
                                        is BusinessCheckpoints -> {
                                            // Business customers go home once their checkpoints
                                            // are complete, otherwise back to finishing the order.
                                            when {
                                                checkpointsData.isComplete -> {
                                                    router.newRootChain(screenList.homeTabScreen())
                                                }
                                                else -> router.newRootChain(screenList.finishOrderScreen())
                                            }
                                        }
                                        is PersonalCheckpoints -> when {
                                            // For personal customers with a SIM card the
                                            // conditions below are tested in order and the first
                                            // match wins; without a SIM card the user goes to the
                                            // offers screen.
                                            checkpointsData.hasSimCard -> {
                                                val personalCheckpoints = checkpointsData
                                                when {
                                                    // The null check on orderInfo in this condition is
                                                    // what lets the !! below hold.
                                                    personalCheckpoints.isPersonalDataExist.not() && personalCheckpoints.orderInfo != null -> {
                                                        router.newRootChain(
                                                            screenList.personalDataScreen(
                                                                orderInfo = personalCheckpoints.orderInfo!!,
                                                                isEditing = false
                                                            ) {}
                                                        )
                                                    }
                                                    // Primary users without a payment method go to a
                                                    // payment step, whose screen depends on
                                                    // isRegisteredViaItsMe.
                                                    checkpointsData.isPaymentMethodExist.not() && personalCheckpoints.isSecondaryUser.not() -> {
                                                        when {
                                                            personalCheckpoints.isRegisteredViaItsMe -> router.newRootChain(
                                                                screenList.orderPaymentMethodScreen(personalCheckpoints.orderInfo)
                                                            )
                                                            else -> router.newRootChain(
                                                                screenList.directDebitCheckpointScreen(
                                                                    orderInfo = personalCheckpoints.orderInfo
                                                                )
                                                            )
                                                        }
                                                    }
                                                    checkpointsData.isPaymentMethodExist.not() && personalCheckpoints.isSecondaryUser.not() -> router.newRootChain(
                                                        screenList.directDebitCheckpointScreen(
                                                            orderInfo = personalCheckpoints.orderInfo
                                                        )
                                                    )
                                                    // A failed product with an existing order shows a
                                                    // retry dialog; PaymentRetryAction receives this
                                                    // fragment and the checkpoints.
                                                    personalCheckpoints.isAnyOrderProductsHasFailedStatus && personalCheckpoints.orderInfo != null -> {
                                                        showErrorDialog(
                                                            positiveTextRes = R.string.final_order_summary_payment_error_try_again,
                                                            positiveListener = PaymentRetryAction(this@EnterPasswordFragment, checkpointsData),
                                                            subtitleRes = R.string.final_order_summary_payment_error_description,
                                                            titleRes = R.string.final_order_summary_payment_error_title
                                                        )
                                                    }
                                                    // && binds tighter than ||, so this reads (no
                                                    // pending and no pay-required products and agreement
                                                    // accepted) or no order at all. For example,
                                                    // orderInfo null with a pending product still enters
                                                    // this branch.
                                                    personalCheckpoints.isAnyOrderProductsHasPendingStatus.not() &&
                                                            personalCheckpoints.isAnyOrderProductsHasRequirePayStatus.not() &&
                                                            checkpointsData.isCustomerAgreementAccepted || personalCheckpoints.orderInfo == null -> {
                                                        if (checkpointsData.isEmailVerified.not()) {
                                                            // replaceScreen swaps only the current screen for
                                                            // email confirmation, while the home branch starts a
                                                            // new root chain.
                                                            router.replaceScreen(
                                                                screenList.confirmEmailScreen(
                                                                    ConfirmEmailParameters(ConfirmNavigationKey.Completed)
                                                                )
                                                            )
                                                        } else {
                                                            router.newRootChain(screenList.homeTabScreen())
                                                        }
                                                    }
                                                    else -> {
                                                        // Any remaining state goes to the flags screen with
                                                        // the current payment-method and pending-product status.
                                                        router.newRootChain(
                                                            screenList.finalOrderSummaryScreen(
                                                                isNewUser = false,
                                                                isPaymentMethodExist = checkpointsData.isPaymentMethodExist,
                                                                isClientReturn = personalCheckpoints.isAnyOrderProductsHasPendingStatus,
                                                                orderInfoUi = personalCheckpoints.orderInfo!!
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            else -> router.newRootChain(
                                                screenList.offersScreen(checkpointsData.isRegisteredViaItsMe)
                                            )
                                        }
                                    }
                                }
                                is LoginOrRegistrationResult.Registration -> router.newRootChain(
                                    screenList.offersScreen(false)
                                )
                            }
                        }
                        else -> Unit
                    }
                })
            }
            is EnterPasswordViewModel.NavigationEffect.NavigateWithCallback -> {
                // Shows the effect's message in an error dialog and runs its onDone when the
                // positive button is pressed.
                showErrorDialog(subtitle = effect.message, positiveListener = effect.onDone)
            }
            is EnterPasswordViewModel.NavigationEffect.NavigateToResetPassword -> {
                // The reset screen gets the same login this screen was opened with.
                router.navigateTo(
                    screenList.resetPasswordScreen(args.login)
                )
            }
        }
    }

    /**
     * Tracking happens in onResume, so a screen event is sent each time the user returns here, not
     * only on first creation.
     */
    override fun onResume() {
        super.onResume()
        // The when covers every EnterPasswordType subtype because it is used as a value, so adding
        // a subtype needs a new branch here.
        val screen = when (args.type) {
            is EnterPasswordType.CheckpointType -> Screen.SCREEN_PASSWORD_CREATION
            is EnterPasswordType.CreateType -> Screen.SCREEN_LOGIN_WITH_PASSWORD
            is EnterPasswordType.LoginType -> Screen.SCREEN_RESET_PASSWORD
            is EnterPasswordType.ChangeType -> Screen.SCREEN_SETTINGS_PASSWORD
        }
        trackScreen(screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Each listener gets the binding and this fragment, so it can change views and read or
            // set the fragment's fields.
            ivEnterHideShow.setOnClickListener(PasswordEyeClickListener(this, this@EnterPasswordFragment))
            ivHideShow.setOnClickListener(EyeClickListener(this, this@EnterPasswordFragment))
            ivConfirmHideShow.setOnClickListener(ConfirmClickListener2(this, this@EnterPasswordFragment))
            toolbar.backButton.setOnClickListener(NavigateClickListener(this@EnterPasswordFragment))
            btnContinue.setOnClickListener(CheckpointClickListener(this@EnterPasswordFragment))
            tvResetPassword.setOnClickListener(ResetPasswordClickListener(this@EnterPasswordFragment))

            // Screens whose layout isn't flagged long get the compact insets handling.
            if ((requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) !=
                Configuration.SCREENLAYOUT_LONG_YES
            ) {
                root.setWindowInsetsListener(CompactScreenInsetsListener(this))
            }

            // The top margin set in the layout is captured before any insets arrive, falling back
            // to 0 when the params have no margins, and handed to the listener as its base.
            val currentMarginTop = (etPassword.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            // Only the long-screen case with the existing-password field gets the margin listener.
            // Its screen-length test is the opposite of the one above, so at most one of the two
            // listeners is set here.
            if (args.type.requiresPassword.not() &&
                (requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) ==
                Configuration.SCREENLAYOUT_LONG_YES
            ) {
                root.setWindowInsetsListener(PasswordMarginInsetsListener(this, currentMarginTop))
            }

            etPassword.transformationMethod = MaskingTransformationMethod()
            // Appending keeps any filters the layout already set while limiting input to 32
            // characters.
            etPassword.filters = etPassword.filters + InputFilter.LengthFilter(32)
            etPassword.showKeyboardDelayed()
            etPassword.disableAutofill()
            // Each field gets its own watcher type, and these watchers presumably feed the view
            // model, whose validation results come back through observeViewAction.
            etPassword.addTextChangedListener(EditTextWatcher(etPassword, this@EnterPasswordFragment))

            etNewPassword.transformationMethod = MaskingTransformationMethod()
            etNewPassword.filters = etNewPassword.filters + InputFilter.LengthFilter(32)
            etNewPassword.showKeyboardDelayed()
            etNewPassword.disableAutofill()
            etNewPassword.addTextChangedListener(TextInputWatcher(etNewPassword, this@EnterPasswordFragment))
            etConfirmPassword.transformationMethod = MaskingTransformationMethod()
            etConfirmPassword.filters = etConfirmPassword.filters + InputFilter.LengthFilter(32)
            etConfirmPassword.disableAutofill()
            // The confirmation field gets no delayed keyboard here because it starts hidden and
            // only appears after validation.
            etConfirmPassword.addTextChangedListener(PasswordWatcher(etConfirmPassword, this@EnterPasswordFragment))

            // CreateType, ChangeType and CheckpointType are matched by equality, while LoginType
            // needs is because it carries an old password.
            tvTitle.text = when (args.type) {
                EnterPasswordType.CreateType -> {
                    stringProvider.getString(R.string.enter_password_text)
                }
                EnterPasswordType.ChangeType -> {
                    stringProvider.getString(R.string.change_password_validation_text)
                }
                is EnterPasswordType.LoginType -> {
                    stringProvider.getString(R.string.change_password_create_new_text)
                }
                EnterPasswordType.CheckpointType -> {
                    stringProvider.getString(R.string.create_password_create_new_password_text)
                }
            }
            toolbar.progressText.text = when (args.type) {
                EnterPasswordType.CheckpointType -> {
                    stringProvider.getString(R.string.create_password_create_new_password_text_toolbar)
                }
                EnterPasswordType.CreateType -> {
                    stringProvider.getString(R.string.enter_password_text)
                }
                EnterPasswordType.ChangeType -> {
                    stringProvider.getString(R.string.change_password_validation_text)
                }
                is EnterPasswordType.LoginType -> {
                    stringProvider.getString(R.string.change_password_create_new_text_toolbar)
                }
            }
            btnContinue.text = when (args.type) {
                EnterPasswordType.CreateType -> {
                    stringProvider.getString(R.string.create_password_continue_text)
                }
                EnterPasswordType.ChangeType -> {
                    stringProvider.getString(R.string.change_password_next)
                }
                is EnterPasswordType.LoginType -> {
                    stringProvider.getString(R.string.change_password_next)
                }
                EnterPasswordType.CheckpointType -> {
                    stringProvider.getString(R.string.create_password_continue_text)
                }
            }

            // The two groups are exclusive: the existing-password group with its reset link, or
            // the new-password group. The confirmation group starts hidden whatever the type.
            val requiresPassword = args.type.requiresPassword

            gPassword.isVisible = requiresPassword.not()
            gNewPassword.isVisible = requiresPassword
            gConfirm.isVisible = false
            tvResetPassword.isVisible = requiresPassword.not()

            // Focus goes to whichever field is visible for this mode.
            if (requiresPassword) {
                etNewPassword.requestFocus()
            } else {
                etPassword.requestFocus()
            }
        }
    }

    companion object {
        /**
         * Key under which the EnterPasswordParams for args must be stored in the fragment
         * arguments.
         */
        const val ARGUMENTS_PARAMETERS = "CreatePasswordFragment.args_parameters"
    }
}
