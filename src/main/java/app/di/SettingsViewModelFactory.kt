/*
 * Builds a PrepaymentViewModel from two caller-supplied values, a String and a Boolean, plus a
 * CheckPrepaymentStatusUseCase resolved from the Koin scope.
 */
package app.di

import app.usecases.customer.CheckPrepaymentStatusUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import prepayment.PrepaymentViewModel

object SettingsViewModelFactory : (Scope, ParametersHolder) -> PrepaymentViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PrepaymentViewModel {
        // Each value is found by its type rather than its position, so parametersOf("42", true)
        // gives clientId "42" and isEmailVerified true. A missing one throws
        // DefinitionParameterException.
        return PrepaymentViewModel(
            clientId = params.getOrNull<String>(String::class)
                ?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'"),
            isEmailVerified = params.getOrNull<Boolean>(Boolean::class)
                ?: throw DefinitionParameterException("No value found for type '${Boolean::class.getFullName()}'"),
            paymentLauncher = scope.get<CheckPrepaymentStatusUseCase>(),
        )
    }
}
