package app.di

import passcode.PasscodeInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * getOrNull yields null when no String was passed, but get<Boolean> throws if the caller omits the
 * flag.
 */
val StringFlagViewModelDefinition: Function2<Scope, ParametersHolder, PasscodeInfoViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    // The string parameter is optional, the boolean one is required.
    val stringParameter = parametersHolder.getOrNull<String>()
    PasscodeInfoViewModel(stringParameter, parametersHolder.get<Boolean>())
})
