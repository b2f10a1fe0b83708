/*
 * Navigation directions for action R.id.openACHTransactionDetails carrying a transactionId string
 * under the key "transactionId". arguments builds a new Bundle on every read. Equality and
 * hashCode depend only on transactionId, so two instances with the same id compare equal.
 */
package app.listeners3

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

class OpenACHTransactionDetailsArgs(val transactionId:String) : NavDirections {

    override val actionId: Int get() {
        return R.id.openACHTransactionDetails
    }

    override val arguments: Bundle get() {
        val result = Bundle()
            result.putString("transactionId", transactionId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if(other !is OpenACHTransactionDetailsArgs) {
            return false
        }
        val args = other
        if(transactionId != args.transactionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return transactionId.hashCode()
    }

    override fun toString(): String {
        return "OpenACHTransactionDetails(transactionId=$transactionId)"
    }

}
