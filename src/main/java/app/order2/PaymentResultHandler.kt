/*
 * Routes the devices result: errors go to ReminderErrorHandler and the map to
 * DevicesLoadedHandler. Both hide loading, which ends the chain that FetchLanguagesAction started.
 */
package app.order2

import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import domain.Result
import domain.AppError

class PaymentResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<AppError, Map<String, List<ESimDevicesResponse.Device>>>) -> Unit {
    override fun invoke(result: Result<AppError, Map<String, List<ESimDevicesResponse.Device>>>) {
        result.fold(
            ReminderErrorHandler(viewModel),
            DevicesLoadedHandler(viewModel)
        )
    }
}
