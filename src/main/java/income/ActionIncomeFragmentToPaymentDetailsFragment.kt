/*
 * Navigation directions that carry a payment id. The action id picks the destination, and
 * arguments packs paymentId into a new Bundle on every read.
 */
package income

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class ActionIncomeFragmentToPaymentDetailsFragment(
    val paymentId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_incomeFragment_to_paymentDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("paymentId", this.paymentId)
        return result
    }
}
