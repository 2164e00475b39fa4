package api

import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.ChangeNetworkServiceRequest
import com.ralrolix.undo.core.models.requests.VeldaNoRequest
import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import com.ralrolix.undo.core.models.requests.BrineLorRequest
import com.ralrolix.undo.core.models.requests.StartDeliveryRequest
import net.ellazo.SimService

/**
 * Pass-through to SimService, with only light request building.
 */
class SubscriptionServiceImpl(private val api: SimService) : SubscriptionService {
    override suspend fun getESimDevices() = api.getESimDevices()

    override suspend fun changeNetworkService(
        sessionToken: String,
        request: ChangeNetworkServiceRequest
    ) = api.changeNetworkService(
            sessionToken = sessionToken,
            request = request,
        )

    /**
     * Wraps the delivery type in StartDeliveryRequest as delivery_method.
     */
    override suspend fun startDelivery(
        sessionToken: String,
        deliveryType: String,
    ) = api.startDelivery(
        sessionToken = sessionToken,
        request = StartDeliveryRequest(delivery_method = deliveryType),
    )

    override suspend fun veldaNo(
        sessionToken: String,
        request: VeldaNoRequest
    ) = api.veldaNo(
        sessionToken = sessionToken,
        request = request,
    )

    override suspend fun startBrineLor(
        sessionToken: String,
        request: BrineLorRequest,
    ) = api.startBrineLor(
        sessionToken = sessionToken,
        request = request,
    )

    /**
     * The timezone offset is read when the call is made.
     */
    override suspend fun getBestTariffUrl(
        sessionToken: String,
        tariffId: String,
    ) = api.getBestTariffUrl(
        sessionToken = sessionToken,
        tariffId = tariffId,
        timezone = DateFormatter.getTimeZoneOffset(),
    )

    override suspend fun changeSpendingLimit(
        sessionToken: String,
        request: SetSpendingLimitRequest,
    ) = api.changeSpendingLimit(
        sessionToken = sessionToken,
        request = request,
    )

    override suspend fun getAvailableIccIds() = api.getAvailableIccIds()
}
