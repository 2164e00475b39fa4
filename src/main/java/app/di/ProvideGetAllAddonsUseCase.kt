/*
 * Koin factory function that returns a GetAllAddonsUseCase built on the scope's AccountService;
 * parameters passed through the holder are not read.
 */
package app.di

import api.AccountService
import app.domain.addons.GetAllAddonsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideGetAllAddonsUseCase :
    Function2<Scope, ParametersHolder, GetAllAddonsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAllAddonsUseCase {
        return GetAllAddonsUseCase(scope.get<AccountService>())
    }
}
