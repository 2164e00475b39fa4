/*
 * Builds a BrineLorConfirmationViewModel from one caller-supplied parameter plus a
 * CreateBrineLorUseCase resolved from the Koin scope.
 */
package app.di

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import sim.swap.CreateBrineLorUseCase
import brinelor.confirm.BrineLorConfirmationParams
import brinelor.confirm.BrineLorConfirmationViewModel

/**
 * BrineLorConfirmationParams must be supplied at injection time, or creation throws.
 */
object ParamViewModelFactory : (Scope, ParametersHolder) -> BrineLorConfirmationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BrineLorConfirmationViewModel {
        // The parameter is looked up by its class, not by position, so a missing value raises
        // DefinitionParameterException naming the full type before the view model is constructed.
        return BrineLorConfirmationViewModel(
            params = params.getOrNull<BrineLorConfirmationParams>(BrineLorConfirmationParams::class)
                ?: throw DefinitionParameterException("No value found for type '${BrineLorConfirmationParams::class.getFullName()}'"),
            createBrineLorUseCase = scope.get<CreateBrineLorUseCase>(),
        )
    }
}
