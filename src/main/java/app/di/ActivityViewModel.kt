/*
 * Builds MainActivityViewModel for Koin by resolving eight use cases from the requesting scope and
 * passing them to its constructor. The object itself is the definition function that
 * AppModuleDefinition registers, so this body runs each time Koin creates that view model. If any
 * of the use cases has no declaration, module.get throws at that moment rather than at startup.
 */
package app.di

import app.login.CheckNeedToLogoutUseCase
import app.domain.version.GetAvailableVersionUseCase
import app.domain.version.SetAvailableVersionUseCase
import app.confirmemail.ConfirmEmailUseCase
import app.passcode2.GetPasscodeUseCase
import app.usecases.common.SendAnalyticsScreenEventUseCase
import referrer.GetReferrerInfoUseCase
import referrer.SetReferrerInfoUseCase
import com.ralrolix.undo.ui.activity.MainActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityViewModel : (Scope, ParametersHolder) -> MainActivityViewModel {
    override fun invoke(module: Scope, params: ParametersHolder): MainActivityViewModel {
        // Dependencies are resolved in a different order than the constructor takes them
        val checkNeedToLogout = module.get<CheckNeedToLogoutUseCase>()
        val confirmEmail = module.get<ConfirmEmailUseCase>()
        val getPasscode = module.get<GetPasscodeUseCase>()
        val getAvailableVersion = module.get<GetAvailableVersionUseCase>()
        val setAvailableVersion = module.get<SetAvailableVersionUseCase>()
        // Resolved sixth but passed eighth, after the two referrer use cases.
        val sendAnalyticsScreenEvent = module.get<SendAnalyticsScreenEventUseCase>()
        val getReferrerInfo = module.get<GetReferrerInfoUseCase>()
        val setReferrerInfo = module.get<SetReferrerInfoUseCase>()
        return MainActivityViewModel(
            checkNeedToLogout,
            confirmEmail,
            getPasscode,
            getAvailableVersion,
            setAvailableVersion,
            getReferrerInfo,
            setReferrerInfo,
            sendAnalyticsScreenEvent
        )
    }
}
