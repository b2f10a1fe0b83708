/*
 * Click handler for a shift-request row's accept control: onClick passes its ShiftRequest to the
 * adapter's listener through accept, which does the actual response handling.
 */
package app.shiftrequest.actions

import android.view.View
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.AgencyShiftRequestAdapter

class AcceptShiftRequestClickListener(
    val adapter: AgencyShiftRequestAdapter,
    val shiftRequest: ShiftRequest,
    val viewHolder: AgencyShiftRequestAdapter.ShiftRequestViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.bindingAdapterPosition
        adapter.listener.accept(shiftRequest)
    }
}
