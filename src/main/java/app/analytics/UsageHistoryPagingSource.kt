/*
 * Loads usage, compensation or contribution history page by page for a paging list, using a Params
 * key that carries the filters and an item offset. load picks a backend call by category, maps the
 * response to UsageHistoryItem rows and inserts date headers. Later pages refetch the 20 items
 * before their offset and then cut them off, so headers run on across page borders. getRefreshKey
 * turns a loaded page's keys back into that page's own offset.
 */
package app.analytics

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import api.CarbonService
import api.PreferencesRepository

import app.mapping.insertDateHeaders
import app.mapping.toCompensationItem
import app.mapping.toUsageHistoryItem
import app.mapping.toVillageHistoryItem

import app.resources.StringProvider

import app.ui.ext.DateFormatPreset
import app.ui.ext.format

import app.undo.usagehistory.UsageHistoryItem
import app.undo.usagehistory.UsageHistoryItem.ItemType
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory

import java.time.LocalDate

import logging.ErrorLogger

class UsageHistoryPagingSource(
    private val customerRepository: PreferencesRepository,
    private val usageRepository: CarbonService,
    private val config: StringProvider
) : PagingSource<UsageHistoryPagingSource.Params, UsageHistoryItem>() {

    /**
     * The key for every load; page is an item offset in steps of 20, not a page number, and
     * nextKey copies the whole key so the filters stay the same.
     */
    data class Params(
        val fromDate: LocalDate,
        val toDate: LocalDate,
        val type: UsageHistoryCategory,
        val isLoadPyPeriod: Boolean,
        val page: Int?,
        val simUuid: String?
    )

    /**
     * load always sets prevKey to null, so only the nextKey branch can match: a page loaded at
     * offset 20 has nextKey 40, and the refresh key goes back to 20. The last page has no nextKey,
     * so refresh starts over from the first page.
     */
    override fun getRefreshKey(state: PagingState<Params, UsageHistoryItem>): Params? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            val prevKey = page?.prevKey
            val nextKey = page?.nextKey
            when {
                prevKey != null -> prevKey.copy(page = prevKey.page?.plus(20))
                nextKey != null -> nextKey.copy(page = nextKey.page?.minus(20))
                else -> null
            }
        }
    }

    override suspend fun load(params: LoadParams<Params>): LoadResult<Params, UsageHistoryItem> {
        val customKey = params.key
        // A null key (the first load) is treated as offset 0.
        val page = customKey?.page ?: 0

        return try {
            val customer = customerRepository.getCustomer()
            val password = customerRepository.getSessionToken() ?: ""
            // The SIM from the key wins; otherwise the customer's own msisdn uuid is used, and an
            // empty string if neither exists.
            val value = customKey?.simUuid ?: customer.details?.msisdn?.uuid ?: ""
            val type = customKey?.type
            val fromDate = customKey?.fromDate?.format(DateFormatPreset.DateDashes).orEmpty()
            val toDate = customKey?.toDate?.format(DateFormatPreset.DateDashes).orEmpty()

            // Offset 0 asks for 20 rows from 0. Offset 40 asks for 40 rows from 20, which is rows
            // 20 to 59, and the first 20 are dropped below.
            val limit = if (page == 0) 20 else 40
            val skip = if (page == 0) 0 else page - 20

            val usageType = type.toQueryType()

            // With no category, no request is made and the list is empty, so the first page shows
            // only the empty-state rows.
            val result: List<UsageHistoryItem> = when (type) {
                null -> listOf()
                // Compensation requests ignore usageType and ask for the project name field
                // instead.
                UsageHistoryCategory.COMPENSATION -> {
                    val request = usageRepository.getCompensationHistory(
                        password,
                        value,
                        pageSize = limit,
                        skip = skip,
                        from = fromDate,
                        to = toDate,
                        fields = "portfolio_project_name"
                    )
                    (request.response ?: listOf()).map { it.toCompensationItem(type) }
                }
                UsageHistoryCategory.CONTRIBUTIONS -> {
                    val request = usageRepository.getVillageHistory(
                        password,
                        value,
                        pageSize = limit,
                        skip = skip,
                        from = fromDate,
                        to = toDate,
                        type = usageType
                    )
                    (request.response ?: listOf()).map { it.toVillageHistoryItem(type) }
                }
                else -> {
                    val request = usageRepository.getUsageHistory(
                        password,
                        value,
                        pageSize = limit,
                        skip = skip,
                        from = fromDate,
                        to = toDate,
                        type = usageType
                    )
                    (request.response ?: listOf()).map { it.toUsageHistoryItem(type, config) }
                }
            }

            // The first page always ends with a title row, after either the date-headed results or
            // one empty-state row.
            val data = if (page == 0) {
                // The placeholder is built as a title row and then retyped, to the period variant
                // when the key asks for period loading.
                val res = if (result.isEmpty()) {
                    listOf(
                        UsageHistoryItem(
                            date = LocalDate.now(),
                            type = ItemType.TITLE_DETALIZATION,
                            historyType = UsageHistoryCategory.ALL_USAGE,
                            createDate = "",
                            id = 0L
                        ).copy(
                            type = if (customKey?.isLoadPyPeriod == true) ItemType.EMPTY_PERIOD_DATE else ItemType.EMPTY_DATA
                        )
                    )
                } else {
                    result.insertDateHeaders(null)
                }
                res + listOf(
                    UsageHistoryItem(
                        date = LocalDate.now(),
                        type = ItemType.TITLE_DETALIZATION,
                        historyType = UsageHistoryCategory.ALL_USAGE,
                        createDate = "",
                        id = 0L
                    )
                )
            } else {
                // Later pages also fetch the 20 preceding items so date headers continue; drop those
                val mapped = result.insertDateHeaders(result.first().date)
                // This relies on item equality to find the 20th fetched row after headers were
                // inserted. Fewer than 20 rows makes getOrNull return null, indexOf gives -1, and
                // the page is empty. An empty later result throws in first() and ends in the catch
                // block.
                val startIndex = mapped.indexOf(result.getOrNull(19))

                if (startIndex >= 0) mapped.drop(startIndex + 1) else listOf()
            }

            // A full response (20 on the first page, 40 later) moves the offset on by 20; a short
            // one ends paging.
            val nextKey = when {
                page == 0 && result.size >= 20 -> customKey?.copy(page = page + 20)
                page != 0 && result.size >= 40 -> customKey?.copy(page = page + 20)
                else -> null
            }

            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
            // A failed first load still shows an empty row and an empty-state row; a failed later
            // load adds nothing and stops paging.
            if (page == 0) {
                LoadResult.Page(
                    listOf(
                        UsageHistoryItem.empty(),
                        UsageHistoryItem.empty().copy(
                            type = if (customKey?.isLoadPyPeriod == true) ItemType.EMPTY_PERIOD_DATE else ItemType.EMPTY_DATA
                        )
                    ),
                    prevKey = null,
                    nextKey = null
                )
            } else {
                LoadResult.Page(listOf(), prevKey = null, nextKey = null)
            }
        }
    }

    /**
     * Compensation, contributions, a null category and any other category not listed all map to
     * "all".
     */
    private fun UsageHistoryCategory?.toQueryType(): String = when (this) {
        UsageHistoryCategory.DATA -> "data"
        UsageHistoryCategory.CALLS -> "voice"
        UsageHistoryCategory.SMS -> "sms"
        else -> "all"
    }
}
