/*
 * Navigation directions for the openCheckDetails action. The deposit id goes to the destination as
 * the string argument "checkDepositId".
 */
package app.checkdeposit.listing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class OpenCheckDetailsAction(val checkDepositId: String) : NavDirections {
    override val actionId = R.id.openCheckDetails

    override val arguments: Bundle get() {
        // A new Bundle is built on every read of arguments.
        val bundle = Bundle()
        bundle.putString("checkDepositId", checkDepositId)
        return bundle
    }

    override fun toString() = "OpenCheckDetails(checkDepositId=$checkDepositId)"
}
