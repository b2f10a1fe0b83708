/*
 * Shows a received job request list: the recycler view when the list has items, the
 * no-notifications group when it is empty, never both, then gives the whole list to the adapter
 * and redraws every row.
 */
package ui.callbacks

import android.view.View
import com.pelnora.melvovan.data.model.JobRequest
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity

class JobRequestListHandler(
    private val activity: JobRequestActivity
) : (List<JobRequest>) -> Unit {
    override fun invoke(jobRequests: List<JobRequest>) {
        val binding = activity.binding
        binding.jobRequestRv.visibility =
            if (jobRequests.isEmpty()) View.GONE else View.VISIBLE
        binding.noNotificationsFoundGrp.visibility =
            if (!jobRequests.isEmpty()) View.GONE else View.VISIBLE
        val adapter = activity.adapter
        adapter.jobRequests = jobRequests
        adapter.notifyDataSetChanged()
    }
}
