/*
 * Passes each new PagingData of benefits history to the fragment's adapter, together with the
 * fragment lifecycle, through the adapter's bind method.
 */
package app.ui.history

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment
import androidx.paging.PagingData
import com.pelnora.melvovan.data.model.BenefitsHistory

class HistoryLifecycleAction(private val historyFragment: HistoryFragment) :
    Function1<PagingData<BenefitsHistory>, Unit> {
    override fun invoke(againstState: PagingData<BenefitsHistory>) {
        historyFragment.adapter.bind(historyFragment.lifecycle, againstState)
    }
}
