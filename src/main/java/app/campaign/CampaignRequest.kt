package app.campaign

import android.os.Parcelable
import app.recycle.RecycleProject
import kotlinx.parcelize.Parcelize
import undo.domain.carbon.CarbonStatus

/**
 * What the dashboard hands to the portfolio screen, and the portfolio screen hands back: the
 * projects with the kg picked, the carbon status and whether the user is a secondary user.
 */
@Parcelize
data class CampaignRequest(
    val projects: List<RecycleProject>,
    val carbonStatus: CarbonStatus,
    val isSecondaryUser: Boolean
) : Parcelable {
    /** The carbon status as the portfolio screen reads it; its code is the SIM of the compensations. */
    val portfolio get() = carbonStatus
}
