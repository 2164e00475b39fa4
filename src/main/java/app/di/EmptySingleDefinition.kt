/*
 * Returns a new TimerState that has no dependencies. The scope and the parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import screen.TimerState

val EmptySingleDefinition = object : Function2<Scope, ParametersHolder, TimerState> {
    override operator fun invoke(single: Scope, params: ParametersHolder): TimerState {
        return TimerState()
    }
}
