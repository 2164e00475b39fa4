/*
 * Drives a login screen that accepts either an email or a phone number. Change events update the
 * mode and the current input and post format-validity effects, and a send-code click starts the
 * registration check for that input. The email flow goes from a successful check straight to a
 * submit-login command. The phone flow needs the check to return true, then requests a code, and
 * submits only when that request also returns true. Failures either navigate away or show an error
 * whose retry reruns the failed step, so change events must come before SendCodeClicked.
 */
package valvatia

import android.util.Patterns
import be.undo.app.R
import app.ui.base.BaseViewModel
import auth.registration.CheckRegistrationParams
import auth.registration.DoesUserExistUseCase
import verification.CodeRequestParams
import verification.CodeUseCase
import validation.PhoneValidator
import domain.AppError
import app.core.ErrorKind
import androidx.lifecycle.viewModelScope

class LoginPresenter(isPhone:Boolean,
                     val loginUseCase: DoesUserExistUseCase,
                     val codeUseCase: CodeUseCase):BaseViewModel(){
    /**
     * Starts as the opposite of isPhone and is rewritten by each change event. SendCodeClicked
     * reads it to pick the email or phone flow.
     */
    var isEmailMode = !isPhone
    /**
     * Holds the last non-blank trimmed value from EmailChanged or PhoneChanged. CredentialChanged
     * leaves it as it is.
     */
    var currentInput: String = ""

    /**
     * Checks whether the email is registered and passes the check's Boolean result on as
     * allowRetry of SubmitLogin.
     */
    fun sendEmailCode(email: String){
        showLoading(true, false)
        loginUseCase.execute(viewModelScope, CheckRegistrationParams(email)){
            it.fold(
                ifLeft = {
                    resetState()
                    when (it){
                        is AppError.ApiError -> {
                            when (it.kind){
                                is ErrorKind.UserCheckRejected ->{
                                    // In the email flow a rejected user check leads home, while
                                    // the phone flow navigates back instead.
                                    postAction(ViewEffect.NavigateHome)
                                }
                                else ->{
                                    // Only API errors other than a rejection are logged before the
                                    // retry prompt is shown.
                                    this.logError(it)
                                    emitViewEffect(LoginCommand.ShowErrorWithRetry(strings.getString(R.string.home_reminder_error_text)){
                                        sendEmailCode(email)
                                    })
                                }
                            }
                        }else -> {
                            // Errors that are not API errors get the same retry prompt without
                            // being logged.
                            emitViewEffect(LoginCommand.ShowErrorWithRetry(strings.getString(R.string.home_reminder_error_text)){
                                sendEmailCode(email)
                            })
                        }
                    }
                },
                ifRight = {
                    resetState()
                    emitViewEffect(LoginCommand.SubmitLogin(email, isEmailMode,it))
                }
            )
        }
    }
    /**
     * Unlike the email flow, a check result of false navigates back. A result of true chains a
     * code request for the same digits.
     */
    fun sendPhoneCode(phoneNumber: String){
        showLoading(true, false)
        loginUseCase.execute(viewModelScope, CheckRegistrationParams(phoneNumber)){
            it.fold(
                ifLeft = {
                    resetState()
                    when (it){
                        is AppError.ApiError -> {
                            when (it.kind){
                                is ErrorKind.UserCheckRejected ->{
                                    postAction(ViewEffect.NavigateBack)
                                }
                                else ->{
                                    this.logError(it)
                                    emitViewEffect(LoginCommand.ShowErrorWithRetry(strings.getString(R.string.home_reminder_error_text)){
                                        sendPhoneCode(phoneNumber)
                                    })
                                }
                            }
                        }else -> {
                            emitViewEffect(LoginCommand.ShowErrorWithRetry(strings.getString(R.string.home_reminder_error_text)){
                                sendPhoneCode(phoneNumber)
                            })
                        }
                    }
                },
                ifRight = {
                    resetState()
                    if (it){
                        // Loading is shown again because resetState has just cleared it before
                        // this second request.
                        showLoading(true, false)
                        codeUseCase.execute(viewModelScope, CodeRequestParams(phoneNumber)){
                            it.fold(
                                ifLeft = {
                                    resetState()
                                    if (it is AppError.ApiError
                                        && it.kind is ErrorKind.CodeRequestRejected){
                                        postAction(ViewEffect.NavigateBack)
                                    }
                                    else {
                                        // The retry here is a CodeSendAction, so it repeats only
                                        // the code request and not the registration check.
                                        emitViewEffect(LoginCommand.ShowErrorWithRetry(strings.getString(R.string.home_reminder_error_text),
                                            CodeSendAction(this, phoneNumber))
                                        )
                                    }
                                },
                                ifRight = {
                                    resetState()
                                    if (it){
                                        // The phone submit always carries allowRetry false, even
                                        // though the check returned true.
                                        emitViewEffect(LoginCommand.SubmitLogin(phoneNumber, isEmailMode, false))
                                    }
                                    else{
                                        postAction(ViewEffect.NavigateBack)
                                    }
                                }
                            )
                        }
                    }
                    else{
                        postAction(ViewEffect.NavigateBack)
                    }
                }
            )
        }
    }

    override fun onEvent(action: ViewEvent) {
        when (action){
            is LoginInput.ContinueClicked ->{
                postAction(ViewEffect.ProgressShown(isEmailMode))
            }
            is LoginInput.EmailChanged ->{
                val input = action.email.trim()
                if (!input.isNullOrBlank() && input != currentInput){
                    isEmailMode = true
                    currentInput = input
                    postAction(ViewEffect.EmailValidity(!input.isNullOrBlank()
                            && Patterns.EMAIL_ADDRESS.matcher(input).matches()))
                }
            }
            is LoginInput.PhoneChanged ->{
                // Uses the same filtering as EmailChanged, but validity here comes from
                // PhoneValidator and the mode switches to phone.
                val input = action.phone.trim()
                if (!input.isNullOrBlank() && input != currentInput){
                    isEmailMode = false
                    currentInput = input
                    postAction(ViewEffect.EmailValidity(!input.isNullOrBlank()
                            && PhoneValidator.isValid(input)))
                }
            }
            is LoginInput.CredentialChanged ->{
                // Only switches the mode and reports the format result. The login is not trimmed,
                // and currentInput keeps its value.
                if (action.isEmail){
                    isEmailMode = true
                    postAction(ViewEffect.EmailFormatResult(!action.login.isNullOrBlank()
                            && Patterns.EMAIL_ADDRESS.matcher(action.login).matches()))
                }
                else{
                    isEmailMode = false
                    postAction(ViewEffect.PhoneFormatResult(!action.login.isNullOrBlank()
                            && PhoneValidator.isValid(action.login)))
                }
            }
            is LoginInput.SendCodeClicked ->{
                if (isEmailMode){
                    sendEmailCode(currentInput)
                }
                else{
                    // only the digits of the entered phone number are sent
                    val numberDigits = currentInput.filter { it.isDigit() }
                    // For example, an input of "+1 (555) 010" is sent as "1555010".
                    sendPhoneCode(numberDigits)
                }
            }
        }
    }
    /**
     * Events the screen sends into onEvent; the two object cases carry no data.
     */
    sealed class LoginInput: ViewEvent{
        data class EmailChanged(val email: String): LoginInput()
        data class PhoneChanged(val phone: String): LoginInput()
        data class CredentialChanged(val login: String, val isEmail: Boolean): LoginInput()
        object ContinueClicked: LoginInput()
        object SendCodeClicked: LoginInput()
    }

    /**
     * Effects posted through postAction: validity flags for the input fields and the two
     * navigation targets.
     */
    sealed class ViewEffect: ViewAction{
        class ProgressShown(val visible: Boolean): ViewEffect()
        class EmailValidity(val valid: Boolean): ViewEffect()
        class EmailFormatResult(val result: Boolean): ViewEffect()
        class PhoneFormatResult(val result: Boolean): ViewEffect()
        object NavigateHome: ViewEffect()
        object NavigateBack: ViewEffect()
    }

    /**
     * Commands sent through emitViewEffect rather than postAction. ShowErrorWithRetry hands the
     * view a callback that reruns the failed step.
     */
    sealed class LoginCommand: BaseViewModel.ViewEffect{
        class SubmitLogin(val login: String, val isEmail: Boolean, val allowRetry: Boolean): LoginCommand()
        class ShowErrorWithRetry(text: String, val onRetry: () -> Unit): LoginCommand()
    }

}
