package app.di

import api.AccountService
import login.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoginRepository needs only the account service from the scope.
 */
internal object ProvideLoginRepository :
    Function2<Scope, ParametersHolder, LoginRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginRepository {
        return LoginRepository(scope.get<AccountService>())
    }
}
