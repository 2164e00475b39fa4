package api

import com.ralrolix.undo.core.models.requests.ChangeNetworkServiceRequest
import com.ralrolix.undo.core.models.requests.VeldaNoRequest
import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import com.ralrolix.undo.core.models.requests.BrineLorRequest

/**
 * Every call returns Any, so callers must cast the result to the expected response type.
 */
interface SubscriptionService {
    suspend fun getESimDevices(): Any
    suspend fun changeNetworkService(simUuid: String, request: ChangeNetworkServiceRequest): Any
    suspend fun startDelivery(sessionToken: String, deliveryType: String): Any
    suspend fun veldaNo(simUuid: String, request: VeldaNoRequest): Any
    suspend fun startBrineLor(sessionToken: String, request: BrineLorRequest): Any
    /**
     * Returns a URL for the given tariff. The implementation adds the device timezone offset.
     */
    suspend fun getBestTariffUrl(sessionToken: String, tariffId: String): Any
    suspend fun changeSpendingLimit(simUuid: String, request: SetSpendingLimitRequest): Any
    suspend fun getAvailableIccIds(): Any
}
