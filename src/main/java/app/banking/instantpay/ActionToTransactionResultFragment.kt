/*
 * Navigation action to the transaction result screen; its Bundle holds the success flag under
 * "result" and the text under "message".
 */
package app.banking.instantpay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class ActionToTransactionResultFragment(
    val result: Boolean,
    val message: String
) : NavDirections {
    override val actionId = R.id.actionToTransactionResultFragment
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putBoolean("result", result)
                putString("message", message)
            }
        }
}
