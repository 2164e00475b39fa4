/*
 * Builds a PasscodeViewModel from caller-supplied PasscodeArgs plus eight dependencies resolved
 * from the Koin scope. The arguments are read first, so a missing PasscodeArgs fails creation
 * before any dependency is resolved.
 */
package app.di

import app.passcode.PasscodeArgs
import app.passcode.PasscodeViewModel
import app.passcode2.DisablePasscodeUseCase
import app.passcode2.GetPasscodeUseCase
import app.passcode2.SetPasscodeUseCase
import app.usecases.common.CartRepository
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.GetCustomerFromLocalUseCase
import domain.biometrics.IsBiometryEnabledUseCase
import domain.biometrics.SetBiometryUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object ProfileViewModelFactory : (Scope, ParametersHolder) -> PasscodeViewModel {
    /**
     * Only PasscodeArgs is read from params; everything else comes from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PasscodeViewModel {
        // Arguments are bound by name, so each resolved type goes to the parameter beside it; for
        // example, CartRepository fills logoutUseCase and GetCustomerFromApiUseCase fills
        // biometryAuthenticator. Changing a constructor parameter's type means updating the
        // matching lookup here.
        return PasscodeViewModel(
            arguments = params.getOrNull<PasscodeArgs>(PasscodeArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${PasscodeArgs::class.getFullName()}'"),
            forgotPasscodeUseCase = scope.get<GetCustomerFromLocalUseCase>(),
            pinStorage = scope.get<GetPasscodeUseCase>(),
            confirmPinUseCase = scope.get<SetPasscodeUseCase>(),
            verifyPinUseCase = scope.get<DisablePasscodeUseCase>(),
            logoutUseCase = scope.get<CartRepository>(),
            initUseCase = scope.get<IsBiometryEnabledUseCase>(),
            enableBiometryUseCase = scope.get<SetBiometryUseCase>(),
            biometryAuthenticator = scope.get<GetCustomerFromApiUseCase>(),
        )
    }
}
