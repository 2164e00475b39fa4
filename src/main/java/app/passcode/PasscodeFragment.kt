/*
 * Drives the passcode screen by forwarding keypad, button and back events to PasscodeViewModel and
 * rendering what the view model emits in return. Three callbacks split that output: view actions
 * animate the pin progress dots, view messages redraw labels and keypad visibility, and view
 * effects handle dialogs, biometrics and navigation. The ActivationSource taken from the screen
 * arguments decides where a finished passcode leads, from sending a PasscodeResult back to
 * settings to rebuilding the root chain from the customer's onboarding checkpoints. The biometric
 * prompt and the biometry proposition sheet both report back to the view model, through
 * sendBiometricChoice or EnableBiometryPressed.
 */
package app.passcode

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.binding.PinCodeBinding
import app.navigation.ResetStack as DeepLinkFilter
import app.order.confirm.ConfirmEmailParameters
import app.order.confirm.ConfirmNavigationKey
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.usecases.customer.CustomerCheckpoints
import app.types.ActivationSource
import account.password.EnterPasswordType
import app.ui.ext.setVisibleEnabled
import app.ui.ext.vibrate
import analytics.trackScreen
import be.undo.app.R
import biometric.BiometricPromptCompat
import biometric.BiometricStatus
import biometric.isBiometricsAvailable
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.showErrorDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen
import passcode2.PasscodeResult

class PasscodeFragment :
    BaseFragment(R.layout.fragment_pin_code) {

    companion object

    /**
     * The view model's parameters and passcodeMode both read this one Lazy, so the arguments are
     * resolved from this key once, on first use, and shared.
     */
    private val paramsLazy: Lazy<PasscodeArgs> = extra("PinCodeFragment.extra_parameters")

    /**
     * The view model gets the whole PasscodeArgs through Koin parameters, so it works from the
     * same flow value as passcodeMode.
     */
    override val viewModel: PasscodeViewModel by viewModel { parametersOf(paramsLazy.value) }

    private val modeLazy: Lazy<ActivationSource> = lazy {
        paramsLazy.value.flow
    }

    /**
     * Every mode-dependent branch in this fragment reads this value: the flow field of the
     * arguments.
     */
    val passcodeMode: ActivationSource
        get() = modeLazy.value

    override val binding: PinCodeBinding by viewBinding(PinCodeBinding::bind)

    /**
     * Shows the system biometric prompt over the host activity; requireActivity throws if the
     * fragment is detached, and the cast throws unless the host is an AppCompatActivity.
     */
    fun showBiometricPrompt() {
        BiometricPromptCompat.authenticate(
            activity = requireActivity() as AppCompatActivity,
            title = resources.getString(R.string.app_name),
            negativeText = resources.getString(R.string.pin_code_cancel),
            callback = object : BiometricPrompt.AuthenticationCallback() {
                // Only a user cancel or the negative button is acted on; any other error code
                // leaves the screen as it is.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    val cancelled =
                        errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                    if (cancelled) {
                        // A cancel means something different per flow: from settings with
                        // biometrics it sends false, during login or registration it still sends
                        // true, and phone auth goes straight to the home tab as a new root.
                        when (passcodeMode) {
                            ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS ->
                                sendBiometricChoice(false)
                            ActivationSource.CREATE_FROM_LOGIN, ActivationSource.CREATE_FROM_REGISTRATION ->
                                sendBiometricChoice(true)
                            ActivationSource.CREATE_FROM_AUTH_BY_PHONE ->
                                router.newRootScreen(screenList.homeTabScreen())
                            else -> Unit
                        }
                    }
                }

                // A successful scan is passed on as EnableBiometryPressed; the fragment keeps
                // nothing from the result itself.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewModel.onViewEvent(PasscodeViewModel.UiEvent.EnableBiometryPressed)
                }
            }
        )
    }

    /**
     * Shared path for reporting a biometric decision, used by the prompt,
     * BottomSheetResultHandler, SetBiometryVisible and GoToBack.
     */
    fun sendBiometricChoice(choice: Boolean) {
        viewModel.onViewEvent(PasscodeViewModel.UiEvent.BiometryToggled(choice))
    }

    /**
     * Updates the pin progress dots: one dot added or removed per digit, plus error, reset and
     * redraw states.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        val state = binding
        when (action) {
            is PasscodeViewModel.PinEffect.ShowIncreasePinProgress -> {
                state.pinProgressView.addProgress()
            }

            is PasscodeViewModel.PinEffect.ShowDecreasePinProgress -> {
                state.pinProgressView.removeProgress()
            }

            is PasscodeViewModel.PinEffect.ShowPinError -> {
                // The vibration runs in a coroutine tied to the fragment's lifecycle, so the error
                // style below is applied first and the 300 ms vibration starts 100 ms later; if
                // the context is gone by then, nothing vibrates.
                lifecycleScope.launch {
                    delay(100L)
                    context?.let { it.vibrate(300L) }
                }
                state.pinProgressView.applyError()
            }

            is PasscodeViewModel.PinEffect.ResetPinProgress -> {
                state.pinProgressView.resetProgress()
            }

            is PasscodeViewModel.PinEffect.RedrawActivePinProgress -> {
                state.pinProgressView.redrawActiveProgress()
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is PasscodeViewModel.NavigationAction.ShowDialog -> {
                // ShowDialog carries three values reused per mode: in settings flows message
                // becomes the passcode and isCancelable the biometrics flag, while in login flows
                // options holds the customer checkpoints.
                val message = effect.message
                val customerCheckpoints = effect.options
                val cancelable = effect.isCancelable
                // Any running progress bar is hidden first, whatever the mode.
                hideProgressBar()
                when (passcodeMode) {
                    ActivationSource.CREATE_FROM_LOGIN, ActivationSource.CREATE_FROM_REGISTRATION, ActivationSource.APPLY_FROM_SPLASH -> {
                        // Without checkpoints only an error dialog is shown, with ClearPinLambda
                        // as its back listener.
                        if (customerCheckpoints == null) {
                            showErrorDialog(
                                backListener = ClearPinLambda(this)
                            )
                        } else {
                            when (customerCheckpoints) {
                                is CustomerCheckpoints.BusinessCheckpoints -> {
                                    // Business customers go to home once their checkpoints are
                                    // complete, otherwise to the finish order screen.
                                    if (customerCheckpoints.isComplete) {
                                        router.newRootChain(screenList.homeTabScreen())
                                    } else {
                                        router.newRootChain(screenList.finishOrderScreen())
                                    }
                                }
                                is CustomerCheckpoints.PersonalCheckpoints -> {
                                    // Personal checkpoints are tested in a fixed order and the
                                    // first unmet one wins, so reordering branches changes where
                                    // users land. Example: a customer who has a SIM card, is not a
                                    // secondary user and has order info lands on personal data
                                    // even if the email is also unverified.
                                    when {
                                        !customerCheckpoints.hasSimCard -> router.newRootChain(screenList.offersScreen(
                                            customerCheckpoints.isAnyOrderProductsHasPendingStatus,
                                        ))
                                        // Several steps need orderInfo; when it is null those
                                        // branches are skipped and the later checks decide.
                                        !customerCheckpoints.isSecondaryUser && customerCheckpoints.orderInfo != null -> {
                                            router.newRootChain(
                                                screenList.personalDataCheckpointScreen(
                                                    info = customerCheckpoints.orderInfo,
                                                    idNumber = false,
                                                    phoneNumber = null
                                                )
                                            )
                                        }
                                        !customerCheckpoints.isRegisteredViaItsMe && customerCheckpoints.orderInfo != null -> {
                                            router.newRootChain(
                                                screenList.addressCheckpointScreen(
                                                    orderInfoUi = customerCheckpoints.orderInfo,
                                                    action = null
                                                )
                                            )
                                        }
                                        // Email verification applies unless the email is verified
                                        // or verification was skipped; a pending order product
                                        // picks the pending variant, and orderInfo may be null on
                                        // both paths.
                                        !customerCheckpoints.isEmailVerified && !customerCheckpoints.isEmailVerificationSkipped -> {
                                            if (customerCheckpoints.isAnyOrderProductsHasPendingStatus) {
                                                router.newRootChain(
                                                    screenList.pendingEmailVerification(
                                                        orderInfoUi = customerCheckpoints.orderInfo
                                                    )
                                                )
                                            } else {
                                                router.newRootChain(
                                                    screenList.emailVerification(orderInfoUi = customerCheckpoints.orderInfo)
                                                )
                                            }
                                        }
                                        // A failed product shows a payment error dialog; try again
                                        // goes through NavigateToScreenLambda with the same
                                        // checkpoints, back through ResetPinInvoker.
                                        customerCheckpoints.isAnyOrderProductsHasFailedStatus && customerCheckpoints.orderInfo != null -> {
                                            showErrorDialog(
                                                titleRes = R.string.final_order_summary_payment_error_title,
                                                subtitleRes = R.string.final_order_summary_payment_error_description,
                                                positiveTextRes = R.string.final_order_summary_payment_error_try_again,
                                                positiveListener = NavigateToScreenLambda(this, customerCheckpoints),
                                                backListener = ResetPinInvoker(this)
                                            )
                                        }
                                        (customerCheckpoints.isClientReturn || customerCheckpoints.isAnyOrderProductsHasRequirePayStatus ||
                                                !customerCheckpoints.isCustomerAgreementAccepted) && customerCheckpoints.orderInfo != null -> {
                                            // A returning client, a product needing payment or an
                                            // unaccepted agreement leads to the final order
                                            // summary, always as an existing user.
                                            router.newRootChain(
                                                screenList.finalOrderSummaryScreen(
                                                    isNewUser = false,
                                                    isPaymentMethodExist = customerCheckpoints.isPaymentMethodExist,
                                                    isClientReturn = customerCheckpoints.isClientReturn,
                                                    orderInfoUi = customerCheckpoints.orderInfo
                                                )
                                            )
                                        }
                                        // Without a payment method, confirm email opens as a
                                        // single new root screen with the Completed key rather
                                        // than as a new chain.
                                        !customerCheckpoints.isPaymentMethodExist -> {
                                            router.newRootScreen(
                                                screenList.confirmEmailScreen(ConfirmEmailParameters(
                                                    ConfirmNavigationKey.Completed
                                                ))
                                            )
                                        }
                                        else -> router.newRootChain(screenList.homeTabScreen())
                                    }
                                }
                            }
                        }
                    }
                    // Settings flows hand the outcome to the caller under this request key, then
                    // close the screen. Example: message "1234" and isCancelable true give
                    // PasscodeResult(passcode = "1234", isBiometricsEnabled = true).
                    ActivationSource.CREATE_FROM_SETTINGS, ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS, ActivationSource.DISABLE_FROM_SETTINGS -> {
                        router.sendResult(
                            result = PasscodeResult(
                                passcode = message,
                                isBiometricsEnabled = cancelable
                            ),
                            requestKey = "PasscodeFragment.result_key"
                        )
                        router.exit()
                    }
                    // Changing the passcode sends no result back; the screen just closes.
                    ActivationSource.CHANGE_FROM_SETTINGS -> router.exit()
                    ActivationSource.CREATE_FROM_AUTH_BY_PHONE ->
                        router.newRootScreen(screenList.homeTabScreen())
                    else -> Unit
                }
            }
            is PasscodeViewModel.NavigationAction.GoLogout -> {
                // Logout replaces the whole stack with the registration method screen.
                router.newRootScreen(screenList.registrationMethodScreen())
            }
            is PasscodeViewModel.NavigationAction.ShowBiometry -> {
                showBiometricPrompt()
            }
            is PasscodeViewModel.NavigationAction.SetBiometryVisible -> {
                val visible = effect.visible
                // Biometry is offered only when the device reports ENABLED and the effect asks for
                // it: in settings-with-biometrics mode the prompt opens at once, in other modes
                // the proposition sheet comes first and its answer goes through
                // BottomSheetResultHandler; in all other cases, including unavailable hardware,
                // true is sent as the choice.
                val biometryVisible = requireContext().isBiometricsAvailable
                if (biometryVisible == BiometricStatus.ENABLED && visible && passcodeMode == ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS) {
                    showBiometricPrompt()
                } else if (biometryVisible == BiometricStatus.ENABLED && visible) {
                    router.showDialog(
                        screen = screenList.biometryPropositionSheet(BottomSheetResultHandler(this))
                    )
                } else {
                    sendBiometricChoice(true)
                }
            }
            is PasscodeViewModel.NavigationAction.GoToBack -> {
                // GoToBack is answered with a false biometric choice, not by leaving the screen.
                sendBiometricChoice(false)
            }
            is PasscodeViewModel.NavigationAction.NavigateWithMessage -> {
                // The message is passed on to the enter password screen in create mode.
                val text = effect.message
                router.navigateTo(
                    screen = screenList.enterPasswordScreen(
                        text,
                        EnterPasswordType.CreateType
                    )
                )
            }
            is PasscodeViewModel.NavigationAction.ForgotPasscodeWithoutPassword -> {
                // Opens the login-based recovery with isInitOldPin set to true.
                router.navigateTo(
                    screen = screenList.forgottenPasscodeLoginScreen(isInitOldPin = true)
                )
            }
            is PasscodeViewModel.NavigationAction.ConfirmAction -> {
                // The confirm callback comes from the effect itself; backing out resets the
                // passcode state in the view model.
                showErrorDialog(
                    positiveListener = effect.onConfirm,
                    backListener = {
                        viewModel.onViewEvent(PasscodeViewModel.UiEvent.ResetPasscodeState)
                    }
                )
            }
        }
    }

    /**
     * Copies each StateChanged snapshot onto the views, setting all these views on every state so
     * the screen shows only the latest one.
     */
    override fun observeViewStates(state: BaseViewModel.ViewMessage) {
        when (state) {
            is PasscodeViewModel.ViewStateChange.StateChanged -> {
                val newState = state.state
                val binding = binding
                binding.tvText.text = newState.callToActionText
                binding.pinCodeKeyboard.setBiometryVisible(newState.isBiometryEnabled)
                binding.pinCodeKeyboard.setBackspaceVisible(newState.isBackspaceVisible)
                // Forgot pin stays hidden whenever backspace is visible, even when it is enabled.
                binding.pinCodeKeyboard.setForgotPinVisible(newState.isForgotPinEnabled && !newState.isBackspaceVisible)
                binding.tvError.setVisibleEnabled { newState.isBackEnabled }
                binding.tvError.text = newState.errorText
                binding.vgBackButton.setVisibleEnabled { newState.isBackEnabled }
                binding.tvLogout.setVisibleEnabled { newState.isLogoutEnabled }
                binding.tvSkip.setVisibleEnabled { newState.isSkipEnabled }
            }
        }
    }

    /**
     * System back goes through the view model just like the on-screen back button, so both take
     * the same path.
     */
    override fun onBackPressed() {
        viewModel.onViewEvent(PasscodeViewModel.UiEvent.BackPressed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before the view model is initialised, the router runs a DeepLinkFilter listing
        // SESSION_EXPIRED.
        router.execute(
            DeepLinkFilter(
                listOf(
                    "SESSION_EXPIRED",
                )
            )
        )
        // Init is sent before any click or keypad listener is attached.
        viewModel.onViewEvent(PasscodeViewModel.UiEvent.Init)
        val binding = binding
        binding.vgBackButton.setOnClickListener { viewModel.onViewEvent(PasscodeViewModel.UiEvent.BackPressed) }
        binding.tvLogout.setOnClickListener { viewModel.onViewEvent(PasscodeViewModel.UiEvent.LogoutPressed) }
        // Skip sends ResetPasscodeState, the same event used when the confirm dialog is dismissed.
        binding.tvSkip.setOnClickListener { viewModel.onViewEvent(PasscodeViewModel.UiEvent.ResetPasscodeState) }
        // Keypad presses go to KeypadPressLambda, which holds this fragment.
        binding.pinCodeKeyboard.listener = KeypadPressLambda(this)
        // Analytics names the screen by mode: the settings create and change modes, registration
        // and phone auth count as passcode creation, every other mode, such as APPLY_FROM_SPLASH,
        // as entering the passcode.
        val pageName = when (passcodeMode) {
            ActivationSource.
                CREATE_FROM_SETTINGS,
                ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS,
                ActivationSource.CHANGE_FROM_SETTINGS,
                ActivationSource.CREATE_FROM_REGISTRATION,
                ActivationSource.CREATE_FROM_AUTH_BY_PHONE ->
                Screen.SCREEN_PASS_CREATION
            else -> { Screen.SCREEN_ENTER_PASS }
        }
        trackScreen(pageName)
    }
}
