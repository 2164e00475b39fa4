/*
 * Folds a Result. Failures are dropped by PaymentResultIgnoreLambda, and successes go to a new
 * InAppUpdateCheck built on each invocation from the stored position, view model and data store.
 */
package mainui

import app.device.DeviceDataStore
import domain.AppError
import domain.Result
import com.ralrolix.undo.ui.activity.InAppUpdateCheck
import com.ralrolix.undo.ui.activity.MainActivityViewModel

class OpenScreenLambda(
    private val position: Int,
    private val navigator: MainActivityViewModel,
    private val dataStore: DeviceDataStore
) : (Result<AppError, *>) -> Unit {
    override fun invoke(it: Result<AppError, *>) {
        it.fold(
            ifLeft = PaymentResultIgnoreLambda,
            ifRight = InAppUpdateCheck(position, navigator, dataStore)
        )
    }
}
