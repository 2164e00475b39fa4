/*
 * Creates a fresh EsimDeviceViewModel with no dependencies, ignoring both the scope and the
 * injection parameters.
 */
package app.di

import app.esim.compatibility.EsimDeviceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyViewModelFactory : (Scope, ParametersHolder) -> EsimDeviceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EsimDeviceViewModel {
        return EsimDeviceViewModel()
    }
}
