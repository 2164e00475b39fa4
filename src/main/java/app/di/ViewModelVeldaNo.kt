package app.di

import app.veldano.VeldaNoViewModel
import app.domain.tariff.VeldaNoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * View model factory whose only dependency, VeldaNoUseCase, must already be registered in the
 * scope.
 */
internal object ViewModelVeldaNo :
    Function2<Scope, ParametersHolder, VeldaNoViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): VeldaNoViewModel {
        return VeldaNoViewModel(scope.get<VeldaNoUseCase>())
    }
}
