/*
 * Maps portfolio projects to RecycleProject rows whose ids are their list positions, with kg zero
 * and the action bar on.
 */
package app.mapping

import app.recycle.RecycleProject
import com.ralrolix.undo.core.models.responses.PortfolioProjectsResponse
import java.util.Locale

fun PortfolioProjectsResponse.toProjects() = (response ?: listOf()).mapIndexed { i, r ->
    RecycleProject(
        id = i.toLong(),
        uuid = r.uuid ?: "",
        title = r.project ?: "",
        description = r.description ?: "",
        kg = 0.0,
        isActionBarEnabled = true,
        // Relative image paths are prefixed with the media host
        img = (r.img ?: "").let {
            // A case-insensitive "http" prefix also covers "https"; only other non-empty paths get
            // the host.
            if (it.isEmpty() || it.lowercase(Locale.ROOT).startsWith("http")) it else "https://media.example$it"
        },
        totalImpact = r.greenDetails?.total
    )
}
