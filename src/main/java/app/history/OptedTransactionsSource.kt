package app.history

import com.pelnora.melvovan.data.model.OptedTransactions
import network.mapException
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import u5.i2_2
import u5.j2_2

class OptedTransactionsSource(
    private val api: Api,
) : i2_2<Int, OptedTransactions>() {
    companion object : ApiCallHelper()
    /**
     * Both ids must be assigned before the first load, because reading either one unset throws.
     */
    lateinit var benefitId: String
    lateinit var planOptedId: String
    override suspend fun c(params: i2_2.a_2<Int>): i2_2.b_2<Int, OptedTransactions> {
        return try {
            // A missing key means the initial load, starting at page 1.
            val page = params.a() ?: 1
            val result = safeApiCall {
                api.getOptedPlanTransactions(
                    benefitId, planOptedId,
                    page,
                    params.a,
                )
            }
            // Page 1 gets no earlier page. A later page is offered only while next is non-null.
            i2_2.b_2.b_3(
                if (page == 1) null else page - 1,
                if (result.data.next !== null) {
                    page + 1
                } else {
                    null
                },
                result.data.data,
            )
        } catch (e: Exception) {
            // A failure is returned as an error result through mapException instead of being
            // thrown.
            i2_2.b_2.a_2(e.mapException())
        }
    }

    // Refresh key: neighbour of the page closest to the anchor position
    override fun a(
        state: j2_2<Int, OptedTransactions>,
    ): Int? {
        return state.b?.let { anchorPage ->
            state.a(anchorPage)?.t?.plus(
                1
            )
                ?: state.a(anchorPage)?.u?.minus(1)
        }
    }
}
