/*
 * Declares Retrofit endpoints for changing a customer product's tariff, network service and
 * spending limit, starting delivery and a SIM swap, and looking up ICCIDs, eSIM devices and a
 * best-tariff URL. Most calls carry the session token in the x-session-token header, while
 * getAvailableIccIds and getESimDevices send none.
 */
package net.ellazo

import com.ralrolix.undo.core.models.requests.ChangeNetworkServiceRequest
import com.ralrolix.undo.core.models.requests.VeldaNoRequest
import com.ralrolix.undo.core.models.requests.SetSpendingLimitRequest
import com.ralrolix.undo.core.models.requests.BrineLorRequest
import com.ralrolix.undo.core.models.requests.StartDeliveryRequest
import com.ralrolix.undo.core.models.responses.AvailableIccIdsResponse
import com.ralrolix.undo.core.models.responses.BestTariffResponse
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import com.ralrolix.undo.core.models.responses.BrineLorResponse
import com.ralrolix.undo.core.models.responses.common.BaseResponse
import com.ralrolix.undo.core.models.responses.common.StatusResponse

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface SimService {

    // SIM Management
    @o_2("/api/customer/product/tariff/change")
    suspend fun veldaNo(
        @i_2("x-session-token") token: String,
        @a_2 request: VeldaNoRequest
    ): BaseResponse

    /**
     * Posts the requested network service change; only the generic BaseResponse comes back.
     */
    @o_2("/api/customer/product/service/change")
    suspend fun changeNetworkService(
        @i_2("x-session-token") token: String,
        @a_2 request: ChangeNetworkServiceRequest
    ): BaseResponse

    /**
     * Lives under /api/order, unlike the customer product paths around it.
     */
    @o_2("/api/order/start-delivery")
    suspend fun startDelivery(
        @i_2("x-session-token") token: String,
        @a_2 request: StartDeliveryRequest
    ): BaseResponse

    /**
     * Returns StatusResponse, the only method here answering with neither BaseResponse nor a
     * dedicated response type.
     */
    @o_2("/api/customer/product/credit-limit/change")
    suspend fun changeSpendingLimit(
        @i_2("x-session-token") token: String,
        @a_2 request: SetSpendingLimitRequest
    ): StatusResponse

    /**
     * Reads from /api/debug with no token and no parameters.
     */
    @f_2("/api/debug/iccid")
    suspend fun getAvailableIccIds(): AvailableIccIdsResponse

    // eSIM
    @f_2("/api/device/esim/available")
    suspend fun getESimDevices(): ESimDevicesResponse

    // SIM Swap
    @o_2("/api/customer/product/start-sim-swap")
    suspend fun startBrineLor(
        @i_2("x-session-token") token: String,
        @a_2 request: BrineLorRequest
    ): BrineLorResponse

    // Best tariff
    @f_2("/api/besttariff/url")
    suspend fun getBestTariffUrl(
        @i_2("x-session-token") token: String,
        @t_2("customer_product_uuid") customerProductUuid: String,
        @t_2("time_zone") timeZone: Int?
    ): BestTariffResponse
}
