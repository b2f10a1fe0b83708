/*
 * Fetches one page of check deposits as a suspendable no-argument function. The captured offset,
 * folder id, query and sort go to client.api.getCheckDeposits with a page size of 10.
 */
package app.api

import retrofit2.Response
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.PaginationResponse
import com.pelnora.melvovan.data.model.CheckDeposit

internal class PagedListLambda(
    private val client: ApiClient,
    private val offset: Int,
    private val folderId: String?,
    private val query: String?,
    private val sort: String?,
) : suspend () -> Response<CommonResponse<PaginationResponse<List<CheckDeposit>>>> {
    /**
     * Null filters stay null in the call, and each instance always requests the same page.
     */
    override suspend fun invoke(): Response<CommonResponse<PaginationResponse<List<CheckDeposit>>>> =
        client.api.getCheckDeposits(
            offset = offset,
            limit = 10,
            nofF = folderId,
            query = query,
            sortParam = sort,
        )
}
