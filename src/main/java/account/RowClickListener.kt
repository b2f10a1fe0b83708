/*
 * Click handler shared by two kinds of list. It uses a type code to decide how to cast its holder
 * and model.
 */
package account

import android.view.View
import com.pelnora.melvovan.data.model.AccountSettings
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestAdapter

class RowClickListener internal constructor(
    private val type: Int,
    private val viewHolder: Any,
    private val model: Any
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Code 0 is an account row, and the item's name id goes to the holder's listener. Any
            // other code is treated as a shift request and is cast to ShiftRequestAdapter.
            0 -> {
                (viewHolder as AccountSettingsAdapter.AccountItemViewHolder).listener.onItemSelected(
                    (model as AccountSettings).name
                )
            }
            else -> {
                (viewHolder as ShiftRequestAdapter).listener.onShiftRequestClicked(model as ShiftRequest)
            }
        }
    }

    companion object {
        const val ACCOUNT_VIEW_HOLDER = 0
    }
}
