/*
 * Creates an EditPersonalDataViewModel with no injected dependencies, so Koin can build it even
 * when nothing else is declared.
 */
package app.di

import app.personal.EditPersonalDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditPersonalDataViewModelDefinition : (Scope, ParametersHolder) -> EditPersonalDataViewModel {
    override fun invoke(module: Scope, params: ParametersHolder): EditPersonalDataViewModel =
        EditPersonalDataViewModel()
}
