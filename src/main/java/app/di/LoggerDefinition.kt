package app.di

import app.network.HttpLogger
import org.koin.core.parameter.ParametersHolder
import app.scope.Scope

val LoggerDefinition: Scope.(ParametersHolder) -> nj.a_2 = {
    nj.a_2(HttpLogger()).apply {
        // Level NONE is set after construction, so this logger is silent.
        n = nj.a_2.a_3.NONE
    }
}
