/*
 * Repeats a verification-code request for one phone number as a callable object, so that an error
 * prompt can hold it as its retry handler. Invoking it shows loading, runs the presenter's code
 * use case in the presenter's scope and maps the outcome to navigation or a view command, matching
 * the code-request step of the presenter's phone flow.
 */
package valvatia

import be.undo.app.R
import verification.CodeRequestParams
import domain.AppError
import app.core.ErrorKind
import androidx.lifecycle.viewModelScope

class CodeSendAction(val presenter: LoginPresenter, val phoneNumber: String): ()->Unit{
        override operator fun invoke(){
            presenter.showLoading(true, false)
            presenter.codeUseCase.execute(presenter.viewModelScope, CodeRequestParams(phoneNumber)){
                // The left side carries an AppError and the right side a Boolean. Each branch
                // calls resetState first to clear the loading shown above.
                it.fold(
                    ifLeft = {
                        presenter.resetState()
                        if (it is AppError.ApiError
                            && it.kind is ErrorKind.CodeRequestRejected){
                            // A rejected code request ends the flow by navigating back, so no
                            // retry is offered.
                            presenter.postAction(LoginPresenter.ViewEffect.NavigateBack)
                        }
                        else {
                            // Any other failure builds a new action for the same presenter and
                            // number as the retry. A retry that fails again therefore offers a
                            // retry once more.
                            presenter.emitViewEffect(LoginPresenter.LoginCommand.ShowErrorWithRetry(presenter.strings.getString(R.string.home_reminder_error_text),
                                CodeSendAction(
                                    presenter,
                                    phoneNumber
                                ))
                            )
                        }
                    },
                    ifRight = {
                        presenter.resetState()
                        if (it){
                            // The phone submit always passes false as allowRetry.
                            presenter.emitViewEffect(LoginPresenter.LoginCommand.SubmitLogin(phoneNumber, presenter.isEmailMode, false))
                        }
                        else{
                            presenter.postAction(LoginPresenter.ViewEffect.NavigateBack)
                        }
                    }
                )
            }
        }
    }
