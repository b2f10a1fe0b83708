package app.api

internal class PagedQueryLambda(
    private val client: ApiClient,
    private val offset: Int,
    private val folderId: String?,
    private val query: String?,
    private val sort: String?,
) : suspend () -> AchPagedDto {
    override suspend fun invoke(): AchPagedDto =
        client.api.getAchTransactions(
            offset = offset,
            limit = 10,
            nofF = folderId,
            query = query,
            sortParam = sort,
        )
}
