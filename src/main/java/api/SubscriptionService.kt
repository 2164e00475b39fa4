/*
 * Every member is a suspend call that returns the parsed server response. getESimDevices and
 * getAvailableIccIds take no session token. Every other call takes the token as its first argument
 * and, except fetchBestTariff and startDelivery, a ready-made request object. Plain status results
 * come back as BaseResponse or StatusResponse, so callers check success there rather than in a
 * typed body.
 */
package api

import com.ralrolix.undo.core.models.requests.ChangeNetworkServiceRequest
import com.ralrolix.undo.core.models.requests.VeldaNoRequest
import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import com.ralrolix.undo.core.models.requests.BrineLorRequest
import com.ralrolix.undo.core.models.responses.AvailableIccIdsResponse
import com.ralrolix.undo.core.models.responses.BestTariffResponse
import com.ralrolix.undo.core.models.responses.BrineLorResponse
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import com.ralrolix.undo.core.models.responses.common.BaseResponse
import com.ralrolix.undo.core.models.responses.common.StatusResponse

/**
 * SIM, tariff, delivery and eSIM calls (SimService), one member per endpoint.
 */
interface SubscriptionService {
    suspend fun getESimDevices(): ESimDevicesResponse
    suspend fun changeNetworkService(sessionToken: String, request: ChangeNetworkServiceRequest): BaseResponse
    /**
     * Takes only the order uuid, and the implementation builds the request from it.
     */
    suspend fun startDelivery(sessionToken: String, orderUuid: String): BaseResponse
    suspend fun veldaNo(sessionToken: String, request: VeldaNoRequest): BaseResponse
    suspend fun createBrineLor(sessionToken: String, request: BrineLorRequest): BrineLorResponse
    /**
     * Returns a URL for the given SIM. The implementation adds the device timezone offset.
     */
    suspend fun fetchBestTariff(sessionToken: String, customerProductUuid: String): BestTariffResponse
    /**
     * Returns StatusResponse, while the other write calls return BaseResponse.
     */
    suspend fun setSpendingLimit(sessionToken: String, request: SetSpendingLimitRequest): StatusResponse
    /**
     * Like getESimDevices, this call needs no session token.
     */
    suspend fun getAvailableIccIds(): AvailableIccIdsResponse
}
