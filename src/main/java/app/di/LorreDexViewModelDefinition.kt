/*
 * Koin factory whose only input is the caller's parameters; it takes nothing from the graph.
 */
package app.di

import lorredex.LorreDexBottomSheetParams
import lorredex.LorreDexBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The reason sheet of a SIM swap, built with the sheet's parameters (parametersOf).
 */
object LorreDexViewModelDefinition : (Scope, ParametersHolder) -> LorreDexBottomSheetViewModel {
    /**
     * params.get throws unless the injection passes a LorreDexBottomSheetParams, and it never
     * falls back to the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LorreDexBottomSheetViewModel =
        LorreDexBottomSheetViewModel(params.get<LorreDexBottomSheetParams>())
}
