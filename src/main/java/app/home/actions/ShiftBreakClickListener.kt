/*
 * Click handler shared by the shift list and the document upload list, chosen by actionType. A
 * value of 0 starts a meal break for an active shift, and any other value resets or removes a
 * document row. The constructor values are typed Any and cast in each branch, so callers must pass
 * the binding, adapter and item that match their actionType.
 */
package app.home.actions

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DocumentData
import com.pelnora.melvovan.data.model.Shift
import app.databinding.ActiveShiftBinding
import app.dalvarex.DocumentAdapter

internal class ShiftBreakClickListener(
    private val target: Any,
    private val holder: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    private val item: Any,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                target as ActiveShiftBinding
                holder as MyShiftsAdapter
                item as Shift
                // The break starts only while the button shows the start-break label. Any other
                // label makes the click do nothing.
                if (target.breakButton.text == holder.context.getString(R.string.start_break)) {
                    holder.listener.onShiftUpdated("meal_start", item, isActive = false)
                }
            }
            else ->
                {
                    target as DocumentData
                    holder as DocumentAdapter
                    item as DocumentAdapter.UploadViewHolder
                    DocumentAdapter.UploadViewHolder.viewType.let {
                        // A row with a retryFile is reset in place. Otherwise it is removed,
                        // unless the adapter is read-only. bindingAdapterPosition is read at click
                        // time, so it is the row's current position.
                        if (target.retryFile != null) {
                            holder.resetItem(item.bindingAdapterPosition)
                        } else if (!holder.isReadOnly) {
                            holder.listener.onRemoveClicked(
                                item.bindingAdapterPosition,
                                target.id
                            )
                        }
                    }
                }
        }
    }
}
