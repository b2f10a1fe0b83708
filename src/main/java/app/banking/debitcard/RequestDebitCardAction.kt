/*
 * Navigation directions for actionToRequestDebitCardFragment, passing the chosen card as the int
 * argument selectedCard in a fresh Bundle on each read.
 */
package app.banking.debitcard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class ActionToRequestDebitCardFragment(val selectedCard: Int) : NavDirections {
    override val actionId = R.id.actionToRequestDebitCardFragment
    override val arguments: Bundle
        get() = Bundle().apply { putInt("selectedCard", this@ActionToRequestDebitCardFragment.selectedCard) }
}
