/*
 * Forwards each PagingData emission to the fragment's adapter. Submission is tied to the
 * fragment's lifecycle, so it stops when that lifecycle is destroyed.
 */
package app.banking.benefits

import androidx.paging.PagingData
import com.pelnora.melvovan.data.model.OptedTransactions
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment

class OptedTransactionLifecycleAction(
    val fragment: OptedTransactionDetailsFragment
) : (PagingData<OptedTransactions>) -> Unit {
        override fun invoke(it: PagingData<OptedTransactions>) {
            fragment.adapter.submitData(fragment.lifecycle, it)
        }
    }
