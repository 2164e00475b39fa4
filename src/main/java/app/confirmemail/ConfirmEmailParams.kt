/*
 * Carries the optional email-confirmation token passed to ConfirmEmailUseCase.
 */
package app.confirmemail

import usecase.Params

data class ConfirmEmailParams(val token: String?) : Params
