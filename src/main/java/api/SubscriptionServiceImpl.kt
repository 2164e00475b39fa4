/*
 * Implements SubscriptionService by forwarding each call to SimService, with the session token
 * passed as token and the request passed unchanged. Only two methods add something of their own.
 * startDelivery builds its request from a uuid, and fetchBestTariff adds the current UTC offset.
 * Some names differ between the two layers: createBrineLor calls startBrineLor, setSpendingLimit
 * calls changeSpendingLimit, and fetchBestTariff calls getBestTariffUrl. No state is held, and
 * exceptions from SimService reach the caller as they are.
 */
package api

import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.ChangeNetworkServiceRequest
import com.ralrolix.undo.core.models.requests.VeldaNoRequest
import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import com.ralrolix.undo.core.models.requests.BrineLorRequest
import com.ralrolix.undo.core.models.requests.StartDeliveryRequest
import net.ellazo.SimService

class SubscriptionServiceImpl(private val api: SimService) : SubscriptionService {
    override suspend fun getESimDevices() = api.getESimDevices()

    override suspend fun changeNetworkService(
        sessionToken: String,
        request: ChangeNetworkServiceRequest
    ) = api.changeNetworkService(
            token = sessionToken,
            request = request,
        )

    /**
     * Wraps the order uuid in StartDeliveryRequest as order_uuid.
     */
    override suspend fun startDelivery(
        sessionToken: String,
        orderUuid: String,
    ) = api.startDelivery(
        token = sessionToken,
        request = StartDeliveryRequest(orderUuid = orderUuid),
    )

    override suspend fun veldaNo(
        sessionToken: String,
        request: VeldaNoRequest
    ) = api.veldaNo(
        token = sessionToken,
        request = request,
    )

    /**
     * The interface name and the SimService name differ here, and the request is passed through
     * unchanged.
     */
    override suspend fun createBrineLor(
        sessionToken: String,
        request: BrineLorRequest,
    ) = api.startBrineLor(
        token = sessionToken,
        request = request,
    )

    /**
     * The offset is read on every call, so a change of device timezone shows in the next request.
     */
    override suspend fun fetchBestTariff(
        sessionToken: String,
        customerProductUuid: String,
    ) = api.getBestTariffUrl(
        token = sessionToken,
        customerProductUuid = customerProductUuid,
        timeZone = DateFormatter.currentUtcOffsetHours(),
    )

    /**
     * Forwards to changeSpendingLimit, whose StatusResponse is returned as it is.
     */
    override suspend fun setSpendingLimit(
        sessionToken: String,
        request: SetSpendingLimitRequest,
    ) = api.changeSpendingLimit(
        token = sessionToken,
        request = request,
    )

    /**
     * Calls SimService with no token, just as getESimDevices does.
     */
    override suspend fun getAvailableIccIds() = api.getAvailableIccIds()
}
