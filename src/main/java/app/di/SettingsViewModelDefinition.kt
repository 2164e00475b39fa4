/*
 * Holds two Koin view model definitions. DeleteAccountViewModel takes one use case resolved from
 * the scope, and SettingsViewModel takes six dependencies fetched with explicit type arguments.
 */
package app.di

import app.accountsettings.DeleteAccountViewModel
import app.settings.SettingsViewModel
import app.usecases.common.CartRepository
import app.usecases.common.SetLanguageUseCase
import app.usecases.customer.ChangeHasPushEnabledUseCase
import app.usecases.customer.DeleteAccountUseCase
import domain.biometrics.SetBiometryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.usecase.GetSettingsInfoUseCase

val DeleteAccountViewModelDefinition: Scope.(ParametersHolder) -> DeleteAccountViewModel = {
    DeleteAccountViewModel(get())
}

/**
 * Kotlin treats Function2<Scope, ParametersHolder, T> as the same type as Scope.(ParametersHolder)
 * -> T, so this works like the other definitions. The get calls must keep the constructor's
 * argument order.
 */
internal val SettingsViewModelDefinition: Function2<Scope, ParametersHolder, SettingsViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    SettingsViewModel(scope.get<GetSettingsInfoUseCase>(), scope.get<CartRepository>(), scope.get<SetLanguageUseCase>(), scope.get<ChangeHasPushEnabledUseCase>(), scope.get<SetBiometryUseCase>(), scope.get<DeleteAccountUseCase>())
})
