/*
 * Bound to one shift row and one of its layers; a click reports the row's openingDailyLayerId, the
 * layer id and the row id to the adapter's listener, in that order.
 */
package app.beltera

import android.view.View
import com.pelnora.melvovan.data.model.FirstActiveLayer
import com.pelnora.melvovan.data.model.ShiftItem
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaShiftAdapter

class ShiftItemClickListener(private val host: BelteRaShiftAdapter, private val items: ShiftItem, private val firstActiveLayer: FirstActiveLayer) : View.OnClickListener{
    override fun onClick(view: View) {
        host.listener.onShiftSelected(items.openingDailyLayerId, firstActiveLayer.id, items.id)
    }
}
