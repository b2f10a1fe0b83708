/*
 * Pages the transactions of one opted plan for the Paging library, using Int page numbers that
 * start at 1. Both benefitId and planOptedId must be assigned before the first load. Reading
 * either one while unset throws, and the catch turns that into an error result. Each load passes
 * both ids, the page number and the load size to the API.
 */
package app.history

import com.pelnora.melvovan.data.model.OptedTransactions
import app.network.error.mapException
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import androidx.paging.PagingSource
import androidx.paging.PagingState

class OptedTransactionsSource(
    private val api: Api,
) : PagingSource<Int, OptedTransactions>() {
    companion object : ApiCallHelper()
    lateinit var benefitId: String
    lateinit var planOptedId: String
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OptedTransactions> {
        return try {
            // A null key marks the first load, so page 1 gets prevKey null and nextKey 2 when the
            // response has a next value. Page 3 gets keys 2 and 4.
            val page = params.key ?: 1
            val result = safeApiCall {
                api.getOptedPlanTransactions(
                    benefitId, planOptedId,
                    page,
                    params.loadSize,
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
        state: PagingState<Int, OptedTransactions>,
    ): Int? {
        return state.anchorPosition?.let { anchorPage ->
            state.closestPageToPosition(anchorPage)?.prevKey?.plus(
                1
            )
                ?: state.closestPageToPosition(anchorPage)?.nextKey?.minus(1)
        }
    }
}
