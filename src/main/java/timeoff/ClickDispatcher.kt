/*
 * Routes a click by index: 0 submits the time-off form on an ApplyTimeOffActivity and anything
 * else dismisses a Snackbar, so callee must match the index or the cast throws ClassCastException.
 */
package timeoff

import android.view.View
import app.network.error.hideKeyboard
import com.google.android.material.snackbar.Snackbar
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity

class ClickDispatcher(
    private val callee: Any,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // Clear focus, hide the keyboard and submit.
            0 -> {
                val activity = callee as ApplyTimeOffActivity
                // focusedChild is null when nothing in the root layout holds focus, and the safe
                // call then skips clearing.
                activity.binding.rootLayout.focusedChild?.clearFocus()
                activity.hideKeyboard()
                activity.submit(true)
            }
            // Dismiss the shown Snackbar.
            else -> (callee as Snackbar).dismiss()
        }
    }
}
