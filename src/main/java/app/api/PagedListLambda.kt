package app.api

internal class PagedListLambda(
    private val client: ApiClient,
    private val offset: Int,
    private val folderId: String?,
    private val query: String?,
    private val sort: String?,
) : suspend () -> CheckDepositListDto {
    override suspend fun invoke(): CheckDepositListDto =
        client.api.getCheckDeposits(
            offset = offset,
            limit = 10,
            nofF = folderId,
            query = query,
            sortParam = sort,
        )
}
