/*
 * Serves shift entries to the Paging library one numbered page at a time, starting from page 1.
 * The caller must set type before the first load and may also set subType; a non-empty subType
 * selects the filtered endpoint. A page has a successor only while the response's next field is
 * non-null. Any exception thrown while loading becomes an error result instead of propagating.
 */
package app.history

import com.pelnora.melvovan.data.model.CymeVioShift
import app.network.error.mapException
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import androidx.paging.PagingSource
import androidx.paging.PagingState

class CymeVioShiftSource(
    private val api: Api,
) : PagingSource<Int, CymeVioShift>() {
    companion object : ApiCallHelper()
    lateinit var type: String
    var subType: String? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CymeVioShift> {
        return try {
            val page = params.key ?: 1
            val result = safeApiCall {
                if (!subType.isNullOrEmpty()) {
                    // subType is a mutable property, so it cannot be smart-cast after the
                    // emptiness check; the elvis fallback is there only to satisfy the type, and
                    // the check above keeps it from being used.
                    api.getCymeVioShifts(page, params.loadSize, type, subType ?: "")
                } else
                    api.getCymeVioShiftsPage(page, params.loadSize, type)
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
        state: PagingState<Int, CymeVioShift>,
    ): Int? {
        return state.anchorPosition?.let { anchorPage ->
            state.closestPageToPosition(anchorPage)?.prevKey?.plus(
                1
            )
                ?: state.closestPageToPosition(anchorPage)?.nextKey?.minus(1)
        }
    }
}
