/*
 * Hides group4 and the request list when the pair's Boolean is true; a false flag, or a fragment
 * without a view binding, changes nothing.
 */
package dorrovo.ui

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class GroupVisibilityUpdater(private val loanFragment: DorroVoFragment): (Pair<*, Boolean>) -> Unit {
    override fun invoke(data: Pair<*, Boolean>) {
        loanFragment.binding?.let { binding ->
            if (data.second) {
                binding.group4.visibility = View.GONE
                binding.requestsRv.visibility = View.GONE
            }
        }
    }
}
