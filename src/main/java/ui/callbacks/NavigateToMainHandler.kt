/*
 * Ignores the response and restarts at MainActivity; NEW_TASK with CLEAR_TASK clears the existing
 * task first, so back cannot return to this screen, and finish() closes this activity too.
 */
package ui.callbacks

import android.content.Intent
import com.pelnora.melvovan.data.model.JobRequestActionResponse
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity

class NavigateToMainHandler(
    private val activity: JobRequestActivity
) : (JobRequestActionResponse) -> Unit {
    override fun invoke(response: JobRequestActionResponse) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
