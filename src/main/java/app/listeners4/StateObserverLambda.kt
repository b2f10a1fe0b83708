/*
 * Observer that passes each new PagingData of shifts to the fragment's adapter. The non-suspending
 * submitData ties loading to the fragment's lifecycle.
 */
package app.listeners4

import androidx.paging.PagingData
import com.pelnora.melvovan.data.model.CymeVioShift

class StateObserverLambda(
    val owner: CymeVioShiftsFragment,
) : Function1<PagingData<CymeVioShift>, Unit> {
    override fun invoke(pagingData: PagingData<CymeVioShift>) {
        owner.adapter.submitData(owner.lifecycle, pagingData)
    }
}
