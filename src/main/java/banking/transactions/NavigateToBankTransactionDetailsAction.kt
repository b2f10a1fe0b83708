/*
 * Navigation action to the bank transaction details destination; each read of arguments builds a
 * new Bundle holding the transaction id under the "transactionId" key.
 */
package banking.transactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class NavigateToBankTransactionDetailsAction(
    val transactionId: String
) : NavDirections {
    override val actionId: Int get() =
        R.id.navigateToBankTransactionDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)

        return result
    }

    /**
     * Replaces the toString that the data class would generate.
     */
    override fun toString(): String =
        "NavigateToBankTransactionDetailsFragment(transactionId=" + transactionId + ")"
}
