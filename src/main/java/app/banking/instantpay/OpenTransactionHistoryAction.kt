/*
 * Navigation directions to the transaction history destination, passing one boolean under the key
 * "comingFromResult", which is false unless set; each read of arguments builds a new Bundle.
 */
package app.banking.instantpay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class OpenTransactionHistoryAction(
    val comingFromResult: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.openTransactionHistoryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("comingFromResult", this.comingFromResult)
            return result
        }

    override fun toString(): String = "OpenTransactionHistoryFragment(comingFromResult=$comingFromResult)"
}
