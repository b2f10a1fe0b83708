package app.history

import com.pelnora.melvovan.data.model.TransactionHistory
import network.mapException
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import u5.i2_2
import u5.j2_2

class TransactionHistorySource(
    private val api: Api,
) : i2_2<Int, TransactionHistory>() {
    companion object : ApiCallHelper()
    /**
     * Must be assigned before the first load, because reading a lateinit property before
     * assignment throws.
     */
    lateinit var selectedDate: String
    override suspend fun c(params: i2_2.a_2<Int>): i2_2.b_2<Int, TransactionHistory> {
        return try {
            // A missing key means the initial load, which starts at page 1.
            val page = params.a() ?: 1
            val result = safeApiCall {
                api.getInstantPayTransactions(
                    page,
                    params.a,
                    selectedDate
                )
            }

            // Page 1 has no earlier page. A later page is offered only while the response's next
            // field is non-null.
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
            i2_2.b_2.a_2(e.mapException())
        }
    }

    // Refresh key: neighbour of the page closest to the anchor position
    override fun a(
        state: j2_2<Int, TransactionHistory>,
    ): Int? {
        return state.b?.let { anchorPage ->
            state.a(anchorPage)?.t?.plus(
                1
            )
                ?: state.a(anchorPage)?.u?.minus(1)
        }
    }
}
