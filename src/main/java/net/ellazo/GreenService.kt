/*
 * Declares Retrofit endpoints for wearables, carbon compensation, emission and usage reporting and
 * village projects, each sending the session token as the x-session-token header. History calls
 * page with limit and offset and bound results with a start and end time passed as strings exactly
 * as given, plus an optional time zone. Because the time zone is a nullable Int, Retrofit omits
 * the time_zone query parameter entirely when null is passed.
 */
package net.ellazo

import com.ralrolix.undo.core.models.requests.ZenreNixRequest
import com.ralrolix.undo.core.models.requests.CompensateRequest
import com.ralrolix.undo.core.models.requests.DeleteWearableRequest
import com.ralrolix.undo.core.models.responses.AllWearablesResponse
import com.ralrolix.undo.core.models.responses.CompensationHistoryResponse
import com.ralrolix.undo.core.models.responses.EmissionDetailsResponse
import com.ralrolix.undo.core.models.responses.EmissionHistoryResponse
import com.ralrolix.undo.core.models.responses.PortfolioProjectsResponse
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse
import com.ralrolix.undo.core.models.responses.UsageHistoryResponse
import com.ralrolix.undo.core.models.responses.VillageHistoryResponse
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import com.ralrolix.undo.core.models.responses.common.BaseResponse

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

/**
 * Parameters named token and sessionToken differ only in name; both fill the same x-session-token
 * header.
 */
interface GreenService {

    // Wearables

    @f_2("/api/wearable/list")
    suspend fun getAllWearables(
        @i_2("x-session-token") token: String
    ): AllWearablesResponse

    /**
     * Adds a wearable to the customer by posting a ZenreNixRequest body; removeWearable posts a
     * DeleteWearableRequest to the sibling remove path, while getAllWearables reads
     * /api/wearable/list outside the customer path.
     */
    @o_2("/api/customer/wearable/add")
    suspend fun zenreNix(
        @i_2("x-session-token") token: String,
        @a_2 request: ZenreNixRequest
    ): BaseResponse

    /**
     * Returns only BaseResponse, with no updated wearable list in the reply.
     */
    @o_2("/api/customer/wearable/remove")
    suspend fun removeWearable(
        @i_2("x-session-token") token: String,
        @a_2 request: DeleteWearableRequest
    ): BaseResponse

    // Green

    // Compensation - Portfolio
    @f_2("/api/green/compensation/details/customer_product")
    suspend fun getCompensationHistory(
        @i_2("x-session-token") token: String,
        @t_2("customer_product_uuid") customerProductUuid: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("time_start") timeStart: String,
        @t_2("time_end") timeEnd: String,
        @t_2("time_zone") timeZone: Int?,
        @t_2("ref") ref: String
    ): CompensationHistoryResponse

    /**
     * Takes only the token; the per-product records come from getCompensationHistory, which adds
     * paging, a time range and a ref value.
     */
    @f_2("/api/green/compensation")
    suspend fun getPortfolioProjects(
        @i_2("x-session-token") token: String
    ): PortfolioProjectsResponse

    // Compensation
    @o_2("/api/green/compensation/compensate")
    suspend fun compensate(
        @i_2("x-session-token") token: String,
        @a_2 request: CompensateRequest
    ): BaseResponse

    // Emission
    @f_2("/api/green/emission/details")
    suspend fun getEmissionDetails(
        @i_2("x-session-token") sessionToken: String,
        @t_2("time_start") startTime: String,
        @t_2("time_end") endTime: String,
        @t_2("time_zone") timeZone: Int?,
        @t_2("group") group: String
    ): EmissionDetailsResponse

    /**
     * Shares the time range, time zone and group of getEmissionDetails and adds response_format
     * and limit/offset paging, e.g. limit 20 with offset 40 asks for items 41 to 60, the third
     * page of twenty.
     */
    @f_2("/api/green/emission/history")
    suspend fun getEmissionHistory(
        @i_2("x-session-token") sessionToken: String,
        @t_2("time_start") startTime: String,
        @t_2("time_end") endTime: String,
        @t_2("time_zone") timeZone: Int?,
        @t_2("group") group: String,
        @t_2("response_format") responseFormat: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int
    ): EmissionHistoryResponse

    // Usage
    @f_2("/api/customer/product/usage/details")
    suspend fun getUsageDetails(
        @i_2("x-session-token") sessionToken: String,
        @t_2("customer_product_uuid") customerProductUuid: String,
        @t_2("group") group: String,
        @t_2("time_start") startTime: String,
        @t_2("time_end") endTime: String,
        @t_2("time_zone") timeZone: Int?
    ): UsageDetailsSummaryResponse

    /**
     * Unlike the other time-ranged calls here, this one names its range start_time and end_time
     * instead of time_start and time_end, and adds sort_by, sort_type and select.
     */
    @f_2("/api/customer/product/usage-history/list")
    suspend fun getUsageHistory(
        @i_2("x-session-token") sessionToken: String,
        @t_2("customer_product_uuid") customerProductUuid: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("sort_by") sortBy: String,
        @t_2("sort_type") sortType: String,
        @t_2("start_time") startTime: String,
        @t_2("end_time") endTime: String,
        @t_2("time_zone") timeZone: Int?,
        @t_2("select") select: String
    ): UsageHistoryResponse

    // Village
    @f_2("/api/green/village")
    suspend fun getVillageProjects(
        @i_2("x-session-token") token: String
    ): VillageProjectsResponse

    /**
     * Takes the same paging, range and time zone parameters as getCompensationHistory, with select
     * in place of ref.
     */
    @f_2("/api/green/village/history")
    suspend fun getVillageHistory(
        @i_2("x-session-token") token: String,
        @t_2("customer_product_uuid") customerProductUuid: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("time_start") timeStart: String,
        @t_2("time_end") timeEnd: String,
        @t_2("time_zone") timeZone: Int?,
        @t_2("select") select: String
    ): VillageHistoryResponse
}
