package app.di

import app.accountsettings.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DeleteAccountViewModel receives its single dependency from the resolving scope.
 */
val SettingsViewModelDefinition: Scope.(ParametersHolder) -> DeleteAccountViewModel = {
    DeleteAccountViewModel(get())
}
