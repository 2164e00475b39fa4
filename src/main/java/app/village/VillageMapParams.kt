/*
 * A Parcelable holder for the village projects to show and whether the viewer is a secondary user.
 */
package app.village

import android.os.Parcelable
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class VillageMapParams(
    val villageProjects: List<VillageProjectsResponse.VillageProjectsItem>,
    val isSecondaryUser: Boolean
) : Parcelable
