package app.di

import app.esim.compatibility.EsimDeviceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No dependencies or parameters; every call returns a new instance.
 */
object EmptyViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return EsimDeviceViewModel()
    }
}
