package api

import com.ralrolix.undo.core.models.requests.ZenreNixRequest
import com.ralrolix.undo.core.models.requests.CompensateRequest
import com.ralrolix.undo.core.models.requests.DeleteWearableRequest
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import com.ralrolix.undo.core.models.requests.EmissionHistoryRequest

/**
 * Every method returns Any, so callers cast to the concrete response. Most calls take the session
 * token first.
 */
interface CarbonService {
    suspend fun getCarbonStatus(sessionToken: String): Any
    suspend fun compensate(sessionToken: String, request: CompensateRequest): Any
    suspend fun zenreNix(sessionToken: String, request: ZenreNixRequest): Any
    /**
     * Paged query. page and pageSize select the slice, group sets the aggregation, and dateFrom
     * and dateTo bound the range as strings whose format is the server's.
     */
    suspend fun getEmissions(
        sessionToken: String,
        language: String,
        page: Int,
        pageSize: Int,
        group: String,
        dateFrom: String,
        dateTo: String
    ): Any
    suspend fun getEmissionDetails(sessionToken: String, request: EmissionDetailsRequest): Any
    suspend fun getEmissionDetailsById(
        sessionToken: String,
        slug: String,
        request: EmissionDetailsRequest
    ): Any
    /**
     * Uses the same paging and date parameters as getEmissions, but returns chart data.
     */
    suspend fun getEmissionsChart(
        sessionToken: String,
        language: String,
        page: Int,
        pageSize: Int,
        group: String,
        dateFrom: String,
        dateTo: String
    ): Any
    suspend fun getEmissionHistory(sessionToken: String, request: EmissionHistoryRequest): Any
    suspend fun getWearables(sessionToken: String): Any
    suspend fun deleteWearable(sessionToken: String, request: DeleteWearableRequest): Any
    /**
     * Uses the same parameter set as getEmissions and getEmissionsChart, so all three can share
     * one query builder.
     */
    suspend fun getEmissionsSummary(
        sessionToken: String,
        language: String,
        page: Int,
        pageSize: Int,
        group: String,
        dateFrom: String,
        dateTo: String
    ): Any
    suspend fun getCompensations(sessionToken: String): Any
}
