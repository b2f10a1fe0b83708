/*
 * Handles the main button on an active shift card and taps on a document row, chosen by
 * actionType. For a shift, the clock button's current label decides which update goes to the
 * adapter's listener. For a document, an existing upload is downloaded, and an empty slot may open
 * the upload flow. target, holder and item are cast in each branch, so each must match its
 * actionType.
 */
package app.home.actions

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DocumentData
import com.pelnora.melvovan.data.model.Shift
import app.databinding.ActiveShiftBinding
import app.dalvarex.DocumentAdapter
import app.dalvarex.DownloadFailureToast
import app.dalvarex.DownloadSuccessToast
import app.dashboard.CacheUtils

internal class ShiftClickListener(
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
                // The displayed label is compared with string resources, so the button text acts
                // as the shift's state. A label that matches none of the three sends nothing.
                val clockStatus = target.clockButton.text
                val context = holder.context
                when {
                    clockStatus == context.getString(R.string.clock_in) -> holder.listener.onShiftUpdated("clock_in", item, isActive = false)
                    // Only the resume case cancels the adapter's timer. clock_out passes
                    // item.isBelteRaShift() as isActive, while the other two cases pass false.
                    clockStatus == context.getString(R.string.resume__shift) -> {
                        holder.timer?.cancel()
                        holder.listener.onShiftUpdated("resume", item, isActive = false)
                    }
                    clockStatus == context.getString(R.string.clock_out) -> holder.listener.onShiftUpdated("clock_out", item, item.isBelteRaShift())
                }
            }
            else -> {
                target as DocumentData
                holder as DocumentAdapter
                item as DocumentAdapter.UploadViewHolder
                DocumentAdapter.UploadViewHolder.viewType.let {
                    // Nothing happens while loading is set. Otherwise, if uploadData exists, the
                    // file is downloaded and a toast on the clicked view reports success or
                    // failure.
                    if (target.loading == null) {
                        if (target.uploadData != null) {
                            CacheUtils.startDownload(
                                view.context,
                                target.uploadData!!,
                                target.fileName,
                                successCallback = DownloadSuccessToast(view),
                                failureCallback = DownloadFailureToast(view)
                            )
                        } else {
                            // Upload is offered only when the adapter's status is UNAVAILABLE or
                            // REJECTED, or canReupload is set. It also requires a writable adapter
                            // and a row with no retryFile.
                            if (holder.status == "UNAVAILABLE" || holder.status == "REJECTED" || holder.canReupload) {

                                if (target.retryFile == null && !holder.isReadOnly) {
                                    // This call is reached only when retryFile is null, so the
                                    // third argument is always false here.
                                    holder.listener.onUploadClicked(
                                        target,
                                        item.bindingAdapterPosition,
                                        target.retryFile != null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
