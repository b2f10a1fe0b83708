/*
 * Feeds the paging library the benefits the nurse is eligible for, using page numbers as keys.
 * Each load asks the Api for one page through safeApiCall, which comes from the companion's
 * ApiCallHelper, sized by the request's loadSize. Any exception becomes a mapped error result
 * instead of propagating.
 */
package app.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.error.mapException
import com.pelnora.melvovan.data.model.EligibleBenefits
import melvovan.api.Api
import melvovan.api.ApiCallHelper

/** Pages through the benefits the nurse is eligible for, page 1 first. */
class ConfigCache(
    private val api: Api,
) : PagingSource<Int, EligibleBenefits>() {
    companion object : ApiCallHelper()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EligibleBenefits> = try {
        /**
         * A null key marks the first load, so paging starts at page 1.
         */
        val page = params.key ?: 1
        val result = safeApiCall { api.getEligibleBenefits(page, params.loadSize) }
        /**
         * Page 1 gets no prevKey, so backward paging stops there; nextKey exists only while the
         * response names a next page. For example, page 3 with next set gives keys 2 and 4.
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
     * Both branches recover the anchored page's own number, since prevKey 2 plus one and nextKey 4
     * minus one both give 3.
     */
    override fun getRefreshKey(state: PagingState<Int, EligibleBenefits>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1) }
}
