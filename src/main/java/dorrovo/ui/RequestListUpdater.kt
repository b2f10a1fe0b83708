package dorrovo.ui

import android.view.View
import com.pelnora.melvovan.data.model.CreditRequest
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

/**
 * Shows a batch of credit requests in the fragment's list; the flag selects append (true) or
 * replace (false).
 */
class RequestListUpdater(private val loanFragment: DorroVoFragment): (Pair<List<CreditRequest>, Boolean>) -> Unit {
    override fun invoke(data: Pair<List<CreditRequest>, Boolean>) {
        // Skipped when the view is gone, but the adapter below is still updated. Visibility
        // follows the merged list, not this batch only.
        loanFragment.binding?.let { binding ->
            val hasRequests = data.first.isNotEmpty() || (data.second && loanFragment.adapter.requests.isNotEmpty())
            binding.requestsRv.visibility = if (hasRequests) View.VISIBLE else View.GONE
            binding.noCreditRequestsGrp.visibility = if (!hasRequests) View.VISIBLE else View.GONE
        }

        // Appends to the current list, or replaces it when the second flag is false
        loanFragment.adapter.requests = loanFragment.adapter.requests.toMutableList().apply {
            if (data.second.not()) clear()
            addAll(data.first)
        }

        // The list reference is swapped wholesale, so the adapter is told to redraw everything.
        loanFragment.adapter.notifyDataSetChanged()
    }
}
