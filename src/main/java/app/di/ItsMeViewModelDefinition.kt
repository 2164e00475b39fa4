/*
 * Koin factory that resolves the itsme URL and login use cases from the scope for each new view
 * model.
 */
package app.di

import app.itsme2.ItsMeLoginUseCase
import app.itsme2.ItsMeUrlUseCase
import app.itsme3.ItsMeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the itsme view model of the registration method screen.
 */
internal object ItsMeViewModelDefinition : Function2<Scope, ParametersHolder, ItsMeViewModel> {
    /**
     * The holder is ignored, so anything passed with parametersOf never reaches the view model.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ItsMeViewModel =
        ItsMeViewModel(scope.get<ItsMeUrlUseCase>(), scope.get<ItsMeLoginUseCase>())
}
