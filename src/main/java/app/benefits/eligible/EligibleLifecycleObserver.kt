/*
 * Passes each emitted page of eligible benefits to the fragment's adapter, with submission tied to
 * the fragment's lifecycle so collection stops when that lifecycle ends.
 */
package app.benefits.eligible

import androidx.paging.PagingData
import com.pelnora.melvovan.data.model.EligibleBenefits
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment

class EligibleLifecycleObserver(
    private val fragment: EligibleFragment,
) : (PagingData<EligibleBenefits>) -> Unit {
    override fun invoke(pagingSourceState: PagingData<EligibleBenefits>) {
        fragment.adapter.submitData(fragment.lifecycle, pagingSourceState)
    }
}
