/*
 * Navigation action to the history screen carrying one boolean flag, stored in its Bundle under
 * "comingFromResult" and false by default.
 */
package app.banking.instantpay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class ActionToHistoryFragment(
    val comingFromResult: Boolean = false
) : NavDirections {
    override val actionId = R.id.actionToHistoryFragment
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putBoolean(
                    "comingFromResult", comingFromResult
                )
            }
        }
}
