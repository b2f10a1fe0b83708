package app.shiftrequest.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import app.databinding.ShiftRequestAgencyBinding
import kotlin.jvm.internal.Lambda

class ShiftRequestsLoadedLambda(
    val binding: ShiftRequestAgencyBinding,
    val fragment: ShiftRequestAgencyFragment,
) : Lambda<Unit>(1), Function1<Pair<List<ShiftRequest>, Boolean>, Unit> {
    /**
     * first is the fetched page; second true appends it to the shown items, false replaces them.
     */
    override fun invoke(result: Pair<List<ShiftRequest>, Boolean>) {
        // An appended empty page keeps the items already shown visible.
        binding.shiftRequestRv.visibility =
            if (result.first.isEmpty() && !result.second) View.GONE else View.VISIBLE
        val adapter = fragment.adapter
        val list = result.first
        val items = ArrayList<ShiftRequest>()
        if (result.second) {
            // Keep the items already shown and append the new ones
            items.addAll(adapter.items)
        }
        items.addAll(list.toMutableList())
        adapter.items = items
        adapter.notifyDataSetChanged()
        // With no request left to show, the screen closes.
        if (items.isEmpty())
            fragment.findNavController().navigateUp()
    }
}
