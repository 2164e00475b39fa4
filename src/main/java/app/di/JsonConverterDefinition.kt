package app.di

import org.koin.core.parameter.ParametersHolder
import app.scope.Scope

/**
 * Its one constructor dependency is resolved by type from the scope.
 */
val JsonConverterDefinition: Scope.(ParametersHolder) -> qk.a_2 = {
    qk.a_2(get())
}
