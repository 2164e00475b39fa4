/*
 * Drives a four-digit passcode screen. Digit, backspace, back and button events arrive through
 * onViewEvent and update enteredPin, currentStep and an immutable UiState. Each state change is
 * posted as ViewStateChange.StateChanged, progress changes go out as PinEffect actions, and
 * navigation goes out as NavigationAction effects. When the fourth digit lands, onPinComplete
 * picks a branch from the pair of arguments.flow and currentStep: it compares enteredPin with
 * confirmationPin, moves to another step, launches SubmitPasscodeCoroutine, or calls a use case
 * whose callback object receives this view model. Wrong entries show an error and start a
 * repeating job that wipes the PIN until new input cancels it.
 */
package app.passcode

import app.ui.base.BaseViewModel
import app.usecases.customer.CustomerCheckpoints
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.GetCustomerFromLocalUseCase
import app.passcode2.DisablePasscodeParams
import app.passcode2.DisablePasscodeUseCase
import app.passcode2.GetPasscodeUseCase
import app.passcode2.SetPasscodeParams
import app.passcode2.SetPasscodeUseCase
import app.usecases.common.CartRepository
import domain.biometrics.IsBiometryEnabledUseCase
import domain.biometrics.SetBiometryParams
import domain.biometrics.SetBiometryUseCase
import app.types.ActivationSource
import androidx.lifecycle.viewModelScope
import be.undo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import domain.AppError

/**
 * Each use case is invoked as a function with viewModelScope, a params object or null, and a
 * callback object built around this view model. Results come back through those callbacks; the
 * returned value is never read here.
 */
class PasscodeViewModel(
    val arguments: PasscodeArgs,
    val forgotPasscodeUseCase: GetCustomerFromLocalUseCase,
    val biometryAuthenticator: GetCustomerFromApiUseCase,
    val pinStorage: GetPasscodeUseCase,
    private val confirmPinUseCase: SetPasscodeUseCase,
    private val verifyPinUseCase: DisablePasscodeUseCase,
    val logoutUseCase: CartRepository,
    private val initUseCase: IsBiometryEnabledUseCase,
    private val enableBiometryUseCase: SetBiometryUseCase,
) : BaseViewModel() {

    /**
     * Starts false, so shouldShowBiometry reports false for every step until something assigns it.
     * Init asks initUseCase for the setting with BiometryFlagLambda(this) as callback.
     */
    var biometryEnabled: Boolean = false

    /**
     * Digits typed so far, built by appending Int digits to a String. DigitPressed ignores input
     * at four characters, so it never grows past MAX_PIN_LENGTH. The wipe job, back in SUBMIT,
     * ResetPasscodeState and the APPLY-to-CREATE move all reset it to empty.
     */
    var enteredPin: String = ""
    /**
     * The PIN that onPinComplete compares enteredPin with. While it is null, no comparison with a
     * String matches, so those branches take their mismatch path. It is set to null on back from
     * SUBMIT and after the CHANGE_FROM_SETTINGS APPLY step matches.
     */
    var confirmationPin: String? = null
    /**
     * Handle of the running wipe job. Every input handler cancels it first, so a pending wipe
     * cannot erase digits typed after an error.
     */
    private var clearPinJob: Job? = null

    /**
     * Placeholder state with empty texts and every flag off. It is not posted here, so the screen
     * sees real values only after an event handler rebuilds or copies it.
     */
    var uiState: UiState = UiState.create(
        callToActionText = "",
        isBiometryEnabled = false,
        isBackEnabled = false,
        isLogoutEnabled = false,
        errorText = "",
        hasError = false,
        isBackspaceVisible = false,
        isForgotPinEnabled = false,
        isSkipEnabled = false,
    )

    /**
     * Step within the flow, starting at arguments.initialMode. In this class it changes only from
     * SUBMIT to CREATE on back, and from APPLY to CREATE when the CHANGE_FROM_SETTINGS current PIN
     * matches.
     */
    var currentStep: PasscodeMode = arguments.initialMode

    /**
     * Starts the delayed wipe after a wrong PIN. Cancelling the old job first keeps only one timer
     * alive, so two errors in a row do not stack two wipes.
     */
    private fun autoClearPinAfterError() {
        clearPinJob?.cancel()

        clearPinJob = viewModelScope.launch {
            if (!isActive) {
                return@launch
            }

            // The first wipe waits one second, so the error state posted by the caller stands for
            // that long before the PIN is cleared.
            delay(1_000L)

            // Clears the error and the entered PIN every second while the job is active
            while (true) {
                // isForgotPinEnabled is forced true here whatever the flow, unlike the rebuilt
                // states, which take it from isBiometryToggleFlow.
                uiState = uiState.copy(
                    errorText = "",
                    hasError = false,
                    isBackspaceVisible = false,
                    isForgotPinEnabled = true,
                )
                postMessage(ViewStateChange.StateChanged(uiState))
                enteredPin = ""
                postAction(PinEffect.ResetPinProgress)

                // ensureActive throws CancellationException once the job is cancelled, so the loop
                // stops here. It ends only through cancellation: by the input handlers, by a new
                // call to this method, or by the end of viewModelScope.
                ensureActive()

                if (!isActive) {
                    break
                }

                delay(1_000L)
            }
        }
    }

    /**
     * Shows the loading indicator, then invokes biometryAuthenticator with no params; the outcome
     * goes to EmailCheckCallback(this).
     */
    private fun authenticateBiometry() {
        showLoading(true)

        biometryAuthenticator(viewModelScope, null, EmailCheckCallback(this))
    }

    /**
     * Maps each mode to its prompt string. The when is an expression over every PasscodeMode
     * value, so a new mode will not compile until it gets a prompt.
     */
    fun getPromptForStep(mode: PasscodeMode): String =
        when (mode) {
            PasscodeMode.APPLY -> getStrings().getString(R.string.pin_code_enter_your_pin_text)
            PasscodeMode.CREATE -> getStrings().getString(R.string.pin_code_enter_new_pin_text)
            PasscodeMode.SUBMIT -> getStrings().getString(R.string.pin_code_confirm_new_pin_text)
            PasscodeMode.DISABLE -> getStrings().getString(R.string.pin_code_enter_your_current_pin_text)
        }

    /**
     * Biometry is offered only in APPLY and DISABLE, and only while biometryEnabled is true. For
     * example, CREATE gives false even with biometryEnabled set.
     */
    fun shouldShowBiometry(mode: PasscodeMode): Boolean = biometryEnabled && (mode == PasscodeMode.APPLY || mode == PasscodeMode.DISABLE)

    /**
     * Thin aliases that forward to onViewEvent and emitViewEffect.
     */
    fun uiEvent(event: ViewEvent) = onViewEvent(event)

    fun uiEffect(effect: ViewEffect) = emitViewEffect(effect)

    /**
     * Exposes the lifecycle-bound scope to callers outside the class.
     */
    fun viewModelScope(): CoroutineScope = viewModelScope

    /**
     * Single entry point for screen events. Each branch applies its state changes immediately;
     * use-case work runs in viewModelScope and reports back through the callback objects.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is UiEvent.Init -> {
                // Init posts no state itself; the biometry setting arrives through
                // BiometryFlagLambda(this).
                initUseCase(
                    viewModelScope,
                    null,
                    BiometryFlagLambda(this),
                )
            }

            is UiEvent.BackPressed -> {
                // APPLY, CREATE and DISABLE leave the screen; only SUBMIT stays and steps back to
                // CREATE.
                when (currentStep) {
                    PasscodeMode.APPLY -> emitViewEffect(NavigationAction.GoToBack)
                    PasscodeMode.CREATE -> emitViewEffect(NavigationAction.GoToBack)
                    PasscodeMode.SUBMIT -> {
                        // Cancelled first so a pending wipe cannot fire on the fresh CREATE
                        // screen.
                        clearPinJob?.cancel()
                        currentStep = PasscodeMode.CREATE
                        val newPrompt = getPromptForStep(currentStep)
                        // A full rebuild rather than a copy, so the back and error flags set by
                        // showConfirmMismatch do not carry over. For example, CREATE_FROM_LOGIN at
                        // CREATE gets back off and skip on.
                        uiState =
                            UiState.create(
                                callToActionText = newPrompt,
                                isBiometryEnabled = shouldShowBiometry(currentStep),
                                isBackEnabled = isCreatingPin(arguments.flow, currentStep),
                                isLogoutEnabled = isSplashOrDisableFlow(arguments.flow),
                                errorText = "",
                                hasError = false,
                                isBackspaceVisible = false,
                                isForgotPinEnabled = isBiometryToggleFlow(arguments.flow),
                                isSkipEnabled = isCreateNewPinStep(arguments.flow, currentStep),
                            )
                        postMessage(ViewStateChange.StateChanged(uiState))
                        enteredPin = ""
                        // Cleared together with enteredPin, so the next SUBMIT comparison cannot
                        // reuse the earlier value.
                        confirmationPin = null
                        postAction(PinEffect.ResetPinProgress)
                    }
                    PasscodeMode.DISABLE -> emitViewEffect(NavigationAction.GoToBack)
                }
            }

            is UiEvent.LogoutPressed -> {
                // The loader goes up before logout, and FailureRetryLambda(this) receives the
                // result.
                showLoading(true)

                logoutUseCase(
                    viewModelScope,
                    null,
                    FailureRetryLambda(this),
                )
            }

            is UiEvent.EnableBiometryPressed -> {
                // This event always requests enabling; it has no way to pass false.
                enableBiometryUseCase(
                    viewModelScope,
                    SetBiometryParams(
                        isEnabled = true,
                    ),
                    VerifiedLambda(this),
                )
            }

            is UiEvent.ForgotPasscodePressed -> {
                // The same call that BiometryToggled(false) makes: forgotPasscodeUseCase with
                // CustomerFetchLambda(this).
                forgotPasscodeUseCase(
                    viewModelScope,
                    null,
                    CustomerFetchLambda(this),
                )
            }

            is UiEvent.BackspaceKeyPressed -> {
                // On an empty PIN, dropLast(1) returns an empty string without throwing.
                enteredPin = enteredPin.dropLast(1)

                postAction(PinEffect.ShowDecreasePinProgress)

                // A correction cancels the pending wipe, so the remaining digits stay.
                clearPinJob?.cancel()

                // With nothing typed, the biometry button returns according to shouldShowBiometry
                // and the backspace key hides, undoing what DigitPressed turned off.
                if (enteredPin.isEmpty()) {
                    uiState =
                        uiState.copy(
                            isBiometryEnabled = shouldShowBiometry(currentStep),
                            isBackspaceVisible = false,
                            isSkipEnabled = isCreateNewPinStep(arguments.flow, currentStep),
                        )
                    postMessage(ViewStateChange.StateChanged(uiState))
                } else if (enteredPin.length == 3) {
                    uiState = uiState.copy(errorText = "", hasError = false)
                    postMessage(ViewStateChange.StateChanged(uiState))
                    postAction(PinEffect.RedrawActivePinProgress)
                }
            }

            is UiEvent.ResetPasscodeState -> {
                // Rebuilds the whole state for the current step, in the same shape that
                // BackPressed in SUBMIT and the CHANGE_FROM_SETTINGS move build.
                clearPinJob?.cancel()
                val newPrompt = getPromptForStep(currentStep)
                uiState =
                    UiState.create(
                        callToActionText = newPrompt,
                        isBiometryEnabled = shouldShowBiometry(currentStep),
                        isBackEnabled = isCreatingPin(arguments.flow, currentStep),
                        isLogoutEnabled = isSplashOrDisableFlow(arguments.flow),
                        errorText = "",
                        hasError = false,
                        isBackspaceVisible = false,
                        isForgotPinEnabled = isBiometryToggleFlow(arguments.flow),
                        isSkipEnabled = isCreateNewPinStep(arguments.flow, currentStep),
                    )
                postMessage(ViewStateChange.StateChanged(uiState))
                enteredPin = ""
                postAction(PinEffect.ResetPinProgress)
            }

            is UiEvent.DigitPressed -> {
                val digit = event.digit
                // event.flow, not arguments.flow, feeds isSkipEnabled in this branch; the other
                // handlers use arguments.flow.
                val flow = event.flow

                val length = enteredPin.length

                // Accepts only lengths 0 to 3; at four digits the press is dropped and nothing is
                // posted.
                val isUnderMaxLength = length in 0..<MAX_PIN_LENGTH

                if (!isUnderMaxLength) {
                    return
                }

                // String plus Int appends the digit's decimal text, so "12" + 7 gives "127".
                val newPin = enteredPin + digit
                enteredPin = newPin
                postAction(PinEffect.ShowIncreasePinProgress)
                clearPinJob?.cancel()
                // Biometry hides once any digit is typed, and backspace appears.
                uiState = uiState.copy(
                    isBiometryEnabled = false,
                    isBackspaceVisible = true,
                    isSkipEnabled = isCreateNewPinStep(flow, currentStep),
                )

                postMessage(ViewStateChange.StateChanged(uiState))

                if (enteredPin.length <= MAX_PIN_LENGTH) {
                    // Completion fires exactly on the fourth digit. For example, "123" plus 5
                    // gives length 4 and calls onPinComplete once.
                    if (enteredPin.length == MAX_PIN_LENGTH) {
                        onPinComplete()
                    }
                }
            }

            is UiEvent.BiometryToggled -> {
                // true starts the biometric check with a loader; false goes to the forgot-passcode
                // use case.
                if (event.enabled) {
                    authenticateBiometry()
                } else {
                    forgotPasscodeUseCase(
                        viewModelScope,
                        null,
                        CustomerFetchLambda(this),
                    )
                }
            }
        }
    }

    /**
     * Decides what a full PIN means from the pair arguments.flow and currentStep. The when checks
     * branches top-down and the first true one wins, so order matters wherever conditions overlap.
     */
    fun onPinComplete() {
        val flow = arguments.flow
        when {
            // Matched for APPLY_FROM_SPLASH whatever the step, so this flow never reaches the
            // CREATE or SUBMIT branches below.
            flow == ActivationSource.APPLY_FROM_SPLASH -> {
                if (confirmationPin == enteredPin) {
                    authenticateBiometry()
                } else {
                    showPinMismatch()
                }
            }

            // Changing a PIN starts at APPLY. A match with confirmationPin moves to CREATE with
            // both pins emptied and a rebuilt screen; a miss shows the confirmation error.
            flow == ActivationSource.CHANGE_FROM_SETTINGS && currentStep == PasscodeMode.APPLY -> {
                if (confirmationPin == enteredPin) {
                    currentStep = PasscodeMode.CREATE
                    confirmationPin = null
                    postAction(PinEffect.ResetPinProgress)
                    enteredPin = ""

                    val newPrompt = getPromptForStep(currentStep)

                    uiState =
                        UiState.create(
                            callToActionText = newPrompt,
                            isBiometryEnabled = shouldShowBiometry(currentStep),
                            isBackEnabled = isCreatingPin(arguments.flow, currentStep),
                            isLogoutEnabled = isSplashOrDisableFlow(arguments.flow),
                            errorText = "",
                            hasError = false,
                            isBackspaceVisible = false,
                            isForgotPinEnabled = isBiometryToggleFlow(arguments.flow),
                            isSkipEnabled = isCreateNewPinStep(arguments.flow, currentStep),
                        )
                    postMessage(ViewStateChange.StateChanged(uiState))
                } else {
                    showConfirmMismatch()
                }
            }

            // Each of the six create-style flows at CREATE hands off to SubmitPasscodeCoroutine in
            // a new coroutine, passing this view model; nothing here reads its result.
            flow == ActivationSource.CREATE_FROM_SETTINGS && currentStep == PasscodeMode.CREATE -> {
                viewModelScope.launch { SubmitPasscodeCoroutine(this@PasscodeViewModel).run() }
            }

            flow == ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS && currentStep == PasscodeMode.CREATE -> {
                viewModelScope.launch { SubmitPasscodeCoroutine(this@PasscodeViewModel).run() }
            }

            flow == ActivationSource.CREATE_FROM_LOGIN && currentStep == PasscodeMode.CREATE -> {
                viewModelScope.launch { SubmitPasscodeCoroutine(this@PasscodeViewModel).run() }
            }

            flow == ActivationSource.CREATE_FROM_REGISTRATION && currentStep == PasscodeMode.CREATE -> {
                viewModelScope.launch { SubmitPasscodeCoroutine(this@PasscodeViewModel).run() }
            }

            flow == ActivationSource.CREATE_FROM_AUTH_BY_PHONE && currentStep == PasscodeMode.CREATE -> {
                viewModelScope.launch { SubmitPasscodeCoroutine(this@PasscodeViewModel).run() }
            }

            flow == ActivationSource.CHANGE_FROM_SETTINGS && currentStep == PasscodeMode.CREATE -> {
                viewModelScope.launch { SubmitPasscodeCoroutine(this@PasscodeViewModel).run() }
            }

            // The same six flows at SUBMIT compare confirmationPin with enteredPin, and only a
            // match stores the passcode through confirmPinUseCase with StateResultLambda(this).
            // For example, "1234" against "1243" shows the confirmation error.
            flow == ActivationSource.CREATE_FROM_SETTINGS && currentStep == PasscodeMode.SUBMIT -> {
                if (confirmationPin != enteredPin) {
                    showConfirmMismatch()
                } else {
                    // confirmationPin is passed, which equals enteredPin here by the check above.
                    confirmPinUseCase(
                        viewModelScope,
                        SetPasscodeParams(
                            confirmationPin,
                        ),
                        StateResultLambda(this),
                    )
                }
            }

            flow == ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS && currentStep == PasscodeMode.SUBMIT -> {
                if (confirmationPin != enteredPin) {
                    showConfirmMismatch()
                } else {
                    confirmPinUseCase(
                        viewModelScope,
                        SetPasscodeParams(
                            confirmationPin,
                        ),
                        StateResultLambda(this),
                    )
                }
            }

            flow == ActivationSource.CREATE_FROM_LOGIN && currentStep == PasscodeMode.SUBMIT -> {
                if (confirmationPin != enteredPin) {
                    showConfirmMismatch()
                } else {
                    confirmPinUseCase(
                        viewModelScope,
                        SetPasscodeParams(
                            confirmationPin,
                        ),
                        StateResultLambda(this),
                    )
                }
            }

            flow == ActivationSource.CREATE_FROM_REGISTRATION && currentStep == PasscodeMode.SUBMIT -> {
                if (confirmationPin != enteredPin) {
                    showConfirmMismatch()
                } else {
                    confirmPinUseCase(
                        viewModelScope,
                        SetPasscodeParams(
                            confirmationPin,
                        ),
                        StateResultLambda(this),
                    )
                }
            }

            flow == ActivationSource.CREATE_FROM_AUTH_BY_PHONE && currentStep == PasscodeMode.SUBMIT -> {
                if (confirmationPin != enteredPin) {
                    showConfirmMismatch()
                } else {
                    confirmPinUseCase(
                        viewModelScope,
                        SetPasscodeParams(
                            confirmationPin,
                        ),
                        StateResultLambda(this),
                    )
                }
            }

            flow == ActivationSource.CHANGE_FROM_SETTINGS && currentStep == PasscodeMode.SUBMIT -> {
                if (confirmationPin != enteredPin) {
                    showConfirmMismatch()
                } else {
                    confirmPinUseCase(
                        viewModelScope,
                        SetPasscodeParams(
                            confirmationPin,
                        ),
                        StateResultLambda(this),
                    )
                }
            }

            // Disabling sends the typed PIN itself to verifyPinUseCase, and ResultFoldLambda(this)
            // receives the outcome.
            flow == ActivationSource.DISABLE_FROM_SETTINGS && currentStep == PasscodeMode.DISABLE -> {
                verifyPinUseCase(
                    viewModelScope,
                    DisablePasscodeParams(
                        enteredPin,
                    ),
                    ResultFoldLambda(this),
                )
            }

            else -> {
                // Only the given combos are valid
            }
        }
    }

    /**
     * Used by the APPLY_FROM_SPLASH branch: it posts the error text, fires ShowPinError, and
     * starts the wipe, which clears everything after one second.
     */
    fun showPinMismatch() {
        uiState = uiState.copy(
            errorText = getStrings().getString(R.string.pin_code_error_text),
            hasError = true,
        )
        postMessage(ViewStateChange.StateChanged(uiState))

        postAction(PinEffect.ShowPinError)
        autoClearPinAfterError()
    }

    /**
     * Unlike showPinMismatch, it fires ShowPinError before posting the state and also turns back
     * on, so the step can be left after a wrong entry.
     */
    private fun showConfirmMismatch() {
        postAction(PinEffect.ShowPinError)

        uiState = uiState.copy(
            isBackEnabled = true,
            errorText = getStrings().getString(R.string.pin_code_wrong_confirm_passcode_text),
            hasError = true,
        )
        postMessage(ViewStateChange.StateChanged(uiState))

        autoClearPinAfterError()
    }

    /**
     * One-off effects sent through emitViewEffect. ConfirmAction carries a message and the
     * onConfirm callback that postErrorMessage builds.
     */
    sealed class NavigationAction : ViewEffect {
        data class ConfirmAction(
            val message: String,
            val onConfirm: () -> Unit,
        ) : NavigationAction()

        data object GoToBack : NavigationAction()

        data class NavigateWithMessage(val message: String) : NavigationAction()

        data object GoLogout : NavigationAction()

        data object ShowBiometry : NavigationAction()

        data object ForgotPasscodeWithoutPassword : NavigationAction()

        data class ShowDialog(
            val message: String?,
            val isCancelable: Boolean,
            val options: CustomerCheckpoints?,
        ) : NavigationAction()

        data class SetBiometryVisible(val visible: Boolean) : NavigationAction()
    }

    /**
     * Inputs handled by onViewEvent. DigitPressed also carries a flow, which is used only for the
     * skip flag.
     */
    sealed class UiEvent : ViewEvent {
        data object Init : UiEvent()

        data object LogoutPressed : UiEvent()

        data object EnableBiometryPressed : UiEvent()

        data class BiometryToggled(val enabled: Boolean) : UiEvent()

        data object ForgotPasscodePressed : UiEvent()

        data object ResetPasscodeState : UiEvent()

        data object BackPressed : UiEvent()

        data object BackspaceKeyPressed : UiEvent()

        data class DigitPressed(
            val digit: Int,
            val flow: ActivationSource,
        ) : UiEvent()
    }

    /**
     * Progress actions sent with postAction. They carry no data; each handler picks one by what it
     * did to enteredPin.
     */
    sealed class PinEffect : ViewAction {
        data object ShowIncreasePinProgress : PinEffect()

        data object ShowPinError : PinEffect()

        data object ResetPinProgress : PinEffect()

        data object ShowDecreasePinProgress : PinEffect()

        data object RedrawActivePinProgress : PinEffect()
    }

    /**
     * Wrapper posted with postMessage after each uiState change.
     */
    sealed class ViewStateChange : ViewMessage {
        data class StateChanged(val state: UiState) : ViewStateChange()
    }

    /**
     * Immutable snapshot. Handlers replace uiState through copy or create and then post it, so the
     * field and the last posted value match.
     */
    data class UiState(
        val callToActionText: CharSequence,
        val isBiometryEnabled: Boolean,
        val isBackEnabled: Boolean,
        val isLogoutEnabled: Boolean,
        val errorText: CharSequence,
        val hasError: Boolean,
        val isBackspaceVisible: Boolean,
        val isForgotPinEnabled: Boolean,
        val isSkipEnabled: Boolean,
    ) {
        companion object {
            /**
             * Named-argument factory identical to the constructor; every full rebuild in this
             * class goes through it.
             */
            fun create(
                callToActionText: CharSequence,
                isBiometryEnabled: Boolean,
                isBackEnabled: Boolean,
                isLogoutEnabled: Boolean,
                errorText: CharSequence,
                hasError: Boolean,
                isBackspaceVisible: Boolean,
                isForgotPinEnabled: Boolean,
                isSkipEnabled: Boolean,
            ): UiState =
                UiState(
                    callToActionText = callToActionText,
                    isBiometryEnabled = isBiometryEnabled,
                    isBackEnabled = isBackEnabled,
                    isLogoutEnabled = isLogoutEnabled,
                    errorText = errorText,
                    hasError = hasError,
                    isBackspaceVisible = isBackspaceVisible,
                    isForgotPinEnabled = isForgotPinEnabled,
                    isSkipEnabled = isSkipEnabled,
                )
        }
    }

    companion object {
        /**
         * The number of digits that completes a PIN, and the cap that DigitPressed enforces.
         */
        private const val MAX_PIN_LENGTH = 4

        /**
         * Back flag. True for CHANGE_FROM_SETTINGS, CREATE_FROM_SETTINGS and
         * CREATE_FROM_SETTINGS_WITH_BIOMETRICS at any step, and for CREATE_FROM_LOGIN and
         * CREATE_FROM_REGISTRATION only at SUBMIT. For example, CREATE_FROM_LOGIN gives false at
         * CREATE and true at SUBMIT; CREATE_FROM_AUTH_BY_PHONE is always false.
         */
        fun isCreatingPin(
            flow: ActivationSource,
            currentStep: PasscodeMode,
        ) = flow != ActivationSource.APPLY_FROM_SPLASH && (
            (flow == ActivationSource.CREATE_FROM_LOGIN && currentStep == PasscodeMode.SUBMIT) ||
                (flow == ActivationSource.CREATE_FROM_REGISTRATION && currentStep == PasscodeMode.SUBMIT) ||
                (flow == ActivationSource.CHANGE_FROM_SETTINGS) ||
                (flow == ActivationSource.CREATE_FROM_SETTINGS) ||
                (flow == ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS)
        )

        /**
         * Feeds isForgotPinEnabled in rebuilt states: on for the APPLY_FROM_SPLASH,
         * CHANGE_FROM_SETTINGS and DISABLE_FROM_SETTINGS flows.
         */
        fun isBiometryToggleFlow(flow: ActivationSource) =
            flow == ActivationSource.APPLY_FROM_SPLASH ||
                flow == ActivationSource.CHANGE_FROM_SETTINGS ||
                flow == ActivationSource.DISABLE_FROM_SETTINGS

        /**
         * Feeds isLogoutEnabled, which is on only in APPLY_FROM_SPLASH and DISABLE_FROM_SETTINGS.
         */
        fun isSplashOrDisableFlow(flow: ActivationSource) =
            flow == ActivationSource.APPLY_FROM_SPLASH ||
                flow == ActivationSource.DISABLE_FROM_SETTINGS

        /**
         * Feeds isSkipEnabled: true only at CREATE in the login, phone-auth and registration
         * flows, so skip is never offered at SUBMIT or in the settings flows.
         */
        fun isCreateNewPinStep(
            flow: ActivationSource,
            currentStep: PasscodeMode,
        ) = (flow == ActivationSource.CREATE_FROM_LOGIN && currentStep == PasscodeMode.CREATE) ||
            (flow == ActivationSource.CREATE_FROM_AUTH_BY_PHONE && currentStep == PasscodeMode.CREATE) ||
            (flow == ActivationSource.CREATE_FROM_REGISTRATION && currentStep == PasscodeMode.CREATE)

        /**
         * Turns an AppError into a ConfirmAction effect. API errors are logged and use
         * home_reminder_error_text; any other error uses default_error_text. onConfirm passes
         * through unchanged. Because it is an extension in the companion, callers need a
         * PasscodeViewModel receiver.
         */
        fun PasscodeViewModel.postErrorMessage(
            appError: AppError,
            onConfirm: () -> Unit,
        ) {
            val message =
                getStrings().getString(
                    if (appError is AppError.ApiError) {
                        logError(appError)
                        R.string.home_reminder_error_text
                    } else {
                        R.string.default_error_text
                    },
                )
            emitViewEffect(NavigationAction.ConfirmAction(message, onConfirm))
        }
    }
}
