package app.history

import com.pelnora.melvovan.data.model.CymeVioShift
import network.mapException
import melvovan.api.ApiCallHelper
import melvovan.api.Api
import u5.i2_2
import u5.j2_2

class CymeVioShiftSource(
    private val api: Api,
) : i2_2<Int, CymeVioShift>() {
    companion object : ApiCallHelper()
    /**
     * Must be assigned before the first load, because reading it unset throws.
     */
    lateinit var type: String
    var subType: String? = null
    override suspend fun c(params: i2_2.a_2<Int>): i2_2.b_2<Int, CymeVioShift> {
        return try {
            val page = params.a() ?: 1
            val result = safeApiCall {
                // A null or empty subType selects the call without it. subType is a mutable
                // property, so it is not smart-cast here and still needs the elvis.
                if (!subType.isNullOrEmpty()) {
                    api.getCymeVioShifts(page, params.a, type, subType ?: "")
                } else
                    api.getCymeVioShiftsPage(page, params.a, type)
            }
            // Page 1 has no earlier page. A later page follows only while next is non-null.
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
        state: j2_2<Int, CymeVioShift>,
    ): Int? {
        return state.b?.let { anchorPage ->
            state.a(anchorPage)?.t?.plus(
                1
            )
                ?: state.a(anchorPage)?.u?.minus(1)
        }
    }
}
