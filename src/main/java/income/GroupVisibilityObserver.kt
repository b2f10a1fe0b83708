/*
 * Hides the income fragment's group3 when the pair's first value is true; false changes nothing,
 * and a null binding skips everything.
 */
package income

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment

class GroupVisibilityObserver(
    private val fragment: IncomeFragment
) : (Pair<Boolean, Any?>) -> Unit {
    override fun invoke(pair: Pair<Boolean, Any?>) {
        fragment.binding?.run {
            if (pair.first) {
                group3.visibility = View.GONE
            }
        }
    }

}
