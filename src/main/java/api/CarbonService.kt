package api

import com.ralrolix.undo.core.models.requests.ZenreNixRequest
import com.ralrolix.undo.core.models.requests.CompensateRequest
import com.ralrolix.undo.core.models.requests.DeleteWearableRequest
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import com.ralrolix.undo.core.models.requests.EmissionHistoryRequest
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

/**
 * Wearable, compensation, emission, usage and village calls (GreenService), one member per
 * endpoint. Every call takes the session token first.
 */
interface CarbonService {
    suspend fun getPortfolioProjects(token: String): PortfolioProjectsResponse
    suspend fun compensate(token: String, request: CompensateRequest): BaseResponse
    suspend fun zenreNix(token: String, request: ZenreNixRequest): BaseResponse
    /**
     * Paged history of one product: pageSize and skip select the slice, from and to bound the
     * range as strings whose format is the server's.
     */
    suspend fun getCompensationHistory(
        token: String,
        customerProductUuid: String,
        pageSize: Int,
        skip: Int,
        from: String,
        to: String,
        fields: String
    ): CompensationHistoryResponse
    suspend fun getEmissionDetails(token: String, request: EmissionDetailsRequest): EmissionDetailsResponse
    suspend fun getUsageDetailsSummary(
        token: String,
        customerProductUuid: String,
        request: EmissionDetailsRequest
    ): UsageDetailsSummaryResponse
    /**
     * Uses the same paging and date parameters as getCompensationHistory.
     */
    suspend fun getVillageHistory(
        token: String,
        customerProductUuid: String,
        pageSize: Int,
        skip: Int,
        from: String,
        to: String,
        type: String
    ): VillageHistoryResponse
    suspend fun getEmissionHistory(token: String, request: EmissionHistoryRequest): EmissionHistoryResponse
    suspend fun getVillageProjects(token: String): VillageProjectsResponse
    suspend fun deleteWearable(token: String, request: DeleteWearableRequest): BaseResponse
    /**
     * Uses the same paging and date parameters as getCompensationHistory.
     */
    suspend fun getUsageHistory(
        token: String,
        customerProductUuid: String,
        pageSize: Int,
        skip: Int,
        from: String,
        to: String,
        type: String
    ): UsageHistoryResponse
    suspend fun getAllWearables(token: String): AllWearablesResponse
}
