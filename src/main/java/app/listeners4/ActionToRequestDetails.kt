/*
 * Navigation action that carries a missed-punch request's id and status to its details screen as
 * two string arguments of R.id.actionToRequestDetails.
 */
package app.listeners4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/** Navigation action from a missed-punch list to one request's details. */
data class ActionToRequestDetails(
    val cymeVioId: String,
    val statusType: String,
) : NavDirections {
    override val actionId: Int = R.id.actionToRequestDetails
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so a change to one returned Bundle never
            // affects the next read.
            val result = Bundle()
            result.putString("cymeVioId", this.cymeVioId)
            result.putString("statusType", this.statusType)
            return result
        }
}
