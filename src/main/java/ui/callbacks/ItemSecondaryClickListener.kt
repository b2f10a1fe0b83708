/*
 * Second click listener for a job request row; it passes the job request captured at construction
 * to the adapter's onSecondaryClick callback rather than onItemClick.
 */
package ui.callbacks

import android.view.View
import com.pelnora.melvovan.data.model.JobRequest
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestAdapter

class ItemSecondaryClickListener(
    private val adapter: JobRequestAdapter,
    private val jobRequest: JobRequest,
    private val holder: JobRequestAdapter.JobRequestViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = adapter
        val jobRequest = jobRequest
        val holder = holder
        holder.getBindingAdapterPosition()
        adapter.callbacks.onSecondaryClick(jobRequest)
    }
}
