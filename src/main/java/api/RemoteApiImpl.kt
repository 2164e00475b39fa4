/*
 * Maps the CarbonService calls onto a GreenService delegate, and every override forwards to one
 * delegate call with the caller's token passed unchanged. Most history and detail calls also
 * receive the device's current UTC offset in hours from DateFormatter, which is read again on
 * every call. Request objects are unpacked into separate arguments, and some arguments are fixed
 * here so callers cannot set them. The class holds no state besides the delegate.
 */
package api

import app.ui.ext.DateFormatter
import com.ralrolix.undo.core.models.requests.ZenreNixRequest
import com.ralrolix.undo.core.models.requests.CompensateRequest
import com.ralrolix.undo.core.models.requests.DeleteWearableRequest
import com.ralrolix.undo.core.models.requests.EmissionDetailsRequest
import com.ralrolix.undo.core.models.requests.EmissionHistoryRequest
import net.ellazo.GreenService

class RemoteApiImpl (
    private val delegate: GreenService
) : CarbonService {
    override suspend fun getPortfolioProjects(token: String) =
        delegate.getPortfolioProjects(token)

    override suspend fun compensate(token: String, request: CompensateRequest) =
        delegate.compensate(token, request)

    override suspend fun zenreNix(token: String, request: ZenreNixRequest) =
        delegate.zenreNix(token, request)

    /**
     * The UTC offset is inserted between the date range and fields, so the delegate receives eight
     * arguments for the caller's seven.
     */
    override suspend fun getCompensationHistory(
        token: String,
        customerProductUuid: String,
        pageSize: Int,
        skip: Int,
        from: String,
        to: String,
        fields: String
    ) =
        delegate.getCompensationHistory(token, customerProductUuid, pageSize, skip, from, to, DateFormatter.currentUtcOffsetHours(), fields)

    override suspend fun getEmissionDetails(token: String, request: EmissionDetailsRequest) =
        delegate.getEmissionDetails(token, request.timeStart, request.timeEnd, DateFormatter.currentUtcOffsetHours(), request.group.value)

    /**
     * The delegate is getUsageDetails, and its argument order differs from getEmissionDetails:
     * product UUID and group value come before the time range, and the offset comes last.
     */
    override suspend fun getUsageDetailsSummary(token: String, customerProductUuid: String, request: EmissionDetailsRequest) =
        delegate.getUsageDetails(token, customerProductUuid, request.group.value, request.timeStart, request.timeEnd, DateFormatter.currentUtcOffsetHours())

    override suspend fun getVillageHistory(
        token: String,
        customerProductUuid: String,
        pageSize: Int,
        skip: Int,
        from: String,
        to: String,
        type: String
    ) =
        delegate.getVillageHistory(token, customerProductUuid, pageSize, skip, from, to, DateFormatter.currentUtcOffsetHours(), type)

    /**
     * After the group value, the call always sends "new", 999999 and 0, and none of them can be
     * set through EmissionHistoryRequest.
     */
    override suspend fun getEmissionHistory(token: String, request: EmissionHistoryRequest) =
        delegate.getEmissionHistory(
            token,
            request.timeStart,
            request.timeEnd,
            DateFormatter.currentUtcOffsetHours(),
            request.group.value,
            "new",
            999999,
            0
        )

    override suspend fun getVillageProjects(token: String) =
        delegate.getVillageProjects(token)

    /**
     * The public name deleteWearable maps onto the delegate's removeWearable, and the request
     * passes through whole.
     */
    override suspend fun deleteWearable(token: String, request: DeleteWearableRequest) =
        delegate.removeWearable(token, request)

    /**
     * "start_time" and "DESC" are fixed arguments placed between skip and the date range, and
     * callers cannot change them.
     */
    override suspend fun getUsageHistory(
        token: String,
        customerProductUuid: String,
        pageSize: Int,
        skip: Int,
        from: String,
        to: String,
        type: String
    ) =
        delegate.getUsageHistory(
            token,
            customerProductUuid,
            pageSize,
            skip,
            "start_time",
            "DESC",
            from,
            to,
            DateFormatter.currentUtcOffsetHours(),
            type
        )

    override suspend fun getAllWearables(token: String) =
        delegate.getAllWearables(token)

}
