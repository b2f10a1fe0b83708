/*
 * Feeds the paging library the nurse's opted-benefit history, keyed by page number. Each load
 * requests one page of loadSize items through safeApiCall, from the companion's ApiCallHelper. A
 * thrown exception is turned into an error result by mapException, not rethrown.
 */
package app.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.error.mapException
import com.pelnora.melvovan.data.model.BenefitsHistory
import melvovan.api.Api
import melvovan.api.ApiCallHelper

/** Pages through the history of the benefits the nurse has opted for, page 1 first. */
class ConfigEntry(
    private val api: Api,
) : PagingSource<Int, BenefitsHistory>() {
    companion object : ApiCallHelper()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BenefitsHistory> = try {
        /**
         * The initial load carries no key, so it falls back to page 1.
         */
        val page = params.key ?: 1
        val result = safeApiCall { api.getBenefitsHistory(page, params.loadSize) }
        /**
         * Paging runs backward until page 1 and forward only while the response's next field is
         * non-null; page 1 with a next page yields keys null and 2.
         */
        LoadResult.Page(
            data = result.data.data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (result.data.next != null) page + 1 else null,
        )
    } catch (e: Exception) {
        LoadResult.Error(mapException(e))
    }

    /**
     * Refresh restarts at the page nearest the anchor: its prevKey plus one, or, on page 1, its
     * nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, BenefitsHistory>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1) }
}
