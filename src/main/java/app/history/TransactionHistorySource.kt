/*
 * Pages instant-pay transaction history for one selected date through the Paging library, with
 * page numbers starting at 1. selectedDate must be set before loading begins. Changing it affects
 * only loads made after the change.
 */
package app.history

import com.pelnora.melvovan.data.model.TransactionHistory
import app.network.error.mapException
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import androidx.paging.PagingSource
import androidx.paging.PagingState

class TransactionHistorySource(
    private val api: Api,
) : PagingSource<Int, TransactionHistory>() {
    companion object : ApiCallHelper()
    lateinit var selectedDate: String
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionHistory> {
        return try {
            val page = params.key ?: 1
            val result = safeApiCall {
                api.getInstantPayTransactions(
                    page,
                    params.loadSize,
                    selectedDate
                )
            }

            LoadResult.Page(
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.data.next !== null) {
                    page + 1
                } else {
                    null
                },
                data = result.data.data,
            )
        } catch (e: Exception) {
            LoadResult.Error(mapException(e))
        }
    }

    // Refresh key: neighbour of the page closest to the anchor position
    override fun getRefreshKey(
        state: PagingState<Int, TransactionHistory>,
    ): Int? {
        // With no anchor position the result is null, so the refresh load falls back to page 1.
        // Otherwise, a closest page with prevKey 2 refreshes at page 3. The first page, with
        // prevKey null and nextKey 2, refreshes at page 1.
        return state.anchorPosition?.let { anchorPage ->
            state.closestPageToPosition(anchorPage)?.prevKey?.plus(
                1
            )
                ?: state.closestPageToPosition(anchorPage)?.nextKey?.minus(1)
        }
    }
}
