package app.benefits.eligible

import androidx.paging.PagingData
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment

class EligibleLifecycleObserver(
    private val fragment: EligibleFragment,
) : (PagingData<Any>) -> Unit {
    override fun invoke(pagingSourceState: PagingData<Any>) {
        // Passing the fragment lifecycle ties paging delivery to it, so delivery stops once that
        // lifecycle is destroyed.
        fragment.adapter.submitData(fragment.lifecycle, pagingSourceState)
    }
}
