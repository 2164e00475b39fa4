/*
 * Builds a ConfirmEmailUseCase from the scope's unqualified AccountService. The object's Function2
 * shape is the scope-receiver lambda type that Koin accepts as a definition.
 */
package app.di

import api.AccountService
import app.confirmemail.ConfirmEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfigSingleDefinition = object : Function2<Scope, ParametersHolder, ConfirmEmailUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): ConfirmEmailUseCase {
        val accountService = single.get<AccountService>(null, null)
        return ConfirmEmailUseCase(accountService)
    }
}
