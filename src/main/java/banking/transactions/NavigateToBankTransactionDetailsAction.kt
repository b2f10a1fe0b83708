package banking.transactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class NavigateToBankTransactionDetailsAction(
    val transactionId: String
) : NavDirections {
    override fun getActionId(): Int =
        R.id.navigateToBankTransactionDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // This key must match the argument name the destination reads, or the argument is missing
        // there.
        result.putString("transactionId", this.transactionId)

        return result
    }

    /**
     * The string names the destination fragment, not this class.
     */
    override fun toString(): String =
        "NavigateToBankTransactionDetailsFragment(transactionId=" + transactionId + ")"
}
