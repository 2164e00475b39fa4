/*
 * Parcelable bundle of a project, its carbon status and a secondary-user flag, for passing between
 * Android components.
 */
package app.portfolio2

import android.os.Parcelable
import app.recycle.RecycleProject
import kotlinx.parcelize.Parcelize
import undo.domain.carbon.CarbonStatus

@Parcelize
data class PortfolioProjectData(
    val project: RecycleProject,
    val carbonStatus: CarbonStatus,
    val isSecondaryUser: Boolean
): Parcelable
