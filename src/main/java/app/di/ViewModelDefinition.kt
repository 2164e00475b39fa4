/*
 * Builds PickerViewModel, with its one dependency resolved from the Koin scope.
 */
package app.di

import app.picker.PickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ViewModelDefinition: Scope.(ParametersHolder) -> PickerViewModel = {
    PickerViewModel(get())
}
