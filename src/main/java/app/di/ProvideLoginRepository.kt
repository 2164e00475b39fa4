package app.di

import api.AccountService
import verification.CodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CodeUseCase needs only the account service from the scope.
 */
internal object ProvideLoginRepository :
    Function2<Scope, ParametersHolder, CodeUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CodeUseCase {
        return CodeUseCase(scope.get<AccountService>())
    }
}
