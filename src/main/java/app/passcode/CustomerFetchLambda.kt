/*
 * Splits the forgot-passcode customer lookup: a failure goes to ErrorMessageLambda, and loaded
 * settings go to CustomerLoadedLambda for the navigation choice.
 */
package app.passcode

import domain.AppError
import domain.Result
import app.usecases.customer.CustomerSettings

internal class CustomerFetchLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, CustomerSettings>, Unit> {
    override fun invoke(it: Result<AppError, CustomerSettings>) {
        it.fold(
            ErrorMessageLambda(viewModel),
            CustomerLoadedLambda(viewModel),
        )
    }
}
