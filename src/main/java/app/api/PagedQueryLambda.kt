/*
 * Fetches one page of ACH transactions as a suspendable no-argument function, forwarding the
 * captured paging and filter values to client.api.getAchTransactions.
 */
package app.api

import retrofit2.Response
import com.pelnora.melvovan.data.model.CommonResponse
import com.pelnora.melvovan.data.model.PaginationResponse
import com.pelnora.melvovan.data.model.ACHTransaction

internal class PagedQueryLambda(
    private val client: ApiClient,
    private val offset: Int,
    private val folderId: String?,
    private val query: String?,
    private val sort: String?,
) : suspend () -> Response<CommonResponse<PaginationResponse<List<ACHTransaction>>>> {
    /**
     * The limit is fixed at 10, so only offset selects the page, and null folderId, query or sort
     * pass through unchanged.
     */
    override suspend fun invoke(): Response<CommonResponse<PaginationResponse<List<ACHTransaction>>>> =
        client.api.getAchTransactions(
            offset = offset,
            limit = 10,
            nofF = folderId,
            query = query,
            sortParam = sort,
        )
}
