package api

import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.ZenreNixRequest
import com.ralrolix.undo.core.models.requests.CompensateRequest
import com.ralrolix.undo.core.models.requests.DeleteWearableRequest
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import com.ralrolix.undo.core.models.requests.EmissionHistoryRequest
import net.ellazo.GreenService

/**
 * Adapts CarbonService onto GreenService, mostly passing calls straight through and adding the
 * device time zone where the remote call takes one.
 */
class RemoteApiImpl (
    private val delegate: GreenService
) : CarbonService {
    override suspend fun getPortfolioProjects(token: String) =
        delegate.getPortfolioProjects(token)

    override suspend fun compensate(token: String, request: CompensateRequest) =
        delegate.compensate(token, request)

    override suspend fun zenreNix(token: String, request: ZenreNixRequest) =
        delegate.zenreNix(token, request)

    override suspend fun getCompensationHistory(
        token: String,
        order: String,
        offset: Int,
        limit: Int,
        start: String,
        end: String,
        check: String
    ) =
        delegate.getCompensationHistory(token, order, offset, limit, start, end, DateFormatter.timeZone(), check)

    override suspend fun getEmissionDetails(token: String, request: EmissionDetailsRequest) =
        delegate.getEmissionDetails(token, request.timeStart, request.timeEnd, DateFormatter.timeZone(), request.group.value)

    override suspend fun getUsageDetails(token: String, id: String, request: EmissionDetailsRequest) =
        delegate.getUsageDetails(token, id, request.group.value, request.timeStart, request.timeEnd, DateFormatter.timeZone())

    override suspend fun getVillageHistory(
        token: String,
        order: String,
        offset: Int,
        limit: Int,
        start: String,
        end: String,
        check: String
    ) =
        delegate.getVillageHistory(token, order, offset, limit, start, end, DateFormatter.timeZone(), check)

    /**
     * Paging is fixed here: order "new", limit 999999, offset 0, so one call asks for the whole
     * range at once.
     */
    override suspend fun getEmissionHistory(token: String, request: EmissionHistoryRequest) =
        delegate.getEmissionHistory(
            token,
            request.timeStart,
            request.timeEnd,
            DateFormatter.timeZone(),
            request.group.value,
            "new",
            999999,
            0
        )

    override suspend fun getVillageProjects(token: String) =
        delegate.getVillageProjects(token)

    override suspend fun removeWearable(token: String, request: DeleteWearableRequest) =
        delegate.removeWearable(token, request)

    override suspend fun getUsageHistory(
        token: String,
        order: String,
        offset: Int,
        limit: Int,
        start: String,
        end: String,
        check: String
    ) =
        delegate.getUsageHistory(
            token,
            order,
            offset,
            limit,
            "start_time",
            "DESC",
            start,
            end,
            DateFormatter.timeZone(),
            check
        )

    override suspend fun getAllWearables(token: String) =
        delegate.getAllWearables(token)

}
