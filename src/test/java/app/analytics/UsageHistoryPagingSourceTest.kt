package app.analytics

import androidx.paging.PagingSource
import app.sim.TariffApp
import app.undo.usagehistory.UsageHistoryItem
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory
import com.ralrolix.undo.core.models.responses.UsageHistoryResponse
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The usage history paging source, as the app's Koin graph provides it, loads a page of calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsageHistoryPagingSourceTest {

    @get:Rule
    val app = TariffApp()

    @Test
    fun loadsTheCallsOfTheSim() = runBlocking {
        val sim = app.signIn("ulla@example.com")
        val now = Instant.now().epochSecond
        app.backend.recordUsage(sim.uuid, 2, 90, now - 60)
        app.backend.recordUsage(sim.uuid, 5, 1_000_000, now - 30)
        val today = LocalDate.now()
        val key = UsageHistoryPagingSource.Params(today.minusDays(1), today, UsageHistoryCategory.CALLS, false, 0, sim.uuid)

        val page = app.get<UsageHistoryPagingSource>().load(PagingSource.LoadParams.Refresh(key, 20, false))

        val calls = (page as PagingSource.LoadResult.Page).data.filter { it.type == UsageHistoryItem.ItemType.ITEM }
        assertEquals(listOf(UsageHistoryResponse.HistoryType.VOICE), calls.map { it.historyUsageType })
    }
}
