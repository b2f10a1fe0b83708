package app.checkdeposit.listing

import android.view.View
import app.databinding.CheckDepositListingBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import kotlin.jvm.functions.Function1

/** Shows a received deposit list: toggles the RecyclerView and empty-state views,
 *  calls updateConstraints and hands the list to the adapter. */
class DepositListObserver(val binding: CheckDepositListingBinding, val fragment: CheckDepositListingFragment) : Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {
    /** Observed directly on the view model's LiveData. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(deposits: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = deposits as List<Nothing>
        // Once visible, the RecyclerView stays visible even for an empty list. Only a list that is
        // not showing is set from whether the new list is empty.
        if (binding.checkDepositRv.visibility != View.VISIBLE)
            binding.checkDepositRv.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.noHistoryGrp.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.updateConstraints()
        // The whole list is replaced, so every row is rebound rather than diffed.
        fragment.adapter.deposits = list
        fragment.adapter.notifyDataSetChanged()
    }
}
