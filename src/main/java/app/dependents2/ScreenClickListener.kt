/*
 * Shared click handler whose branch is chosen by type. It navigates to add a dependent, ends
 * editing on the time-off screen after clearing focus and hiding the keyboard, or reports a null
 * selection to the department list's listener.
 */
package app.dependents2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.network.error.hideKeyboard
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.DepartmentListAdapter

/**
 * type picks how owner is cast: 0 needs a DependentsFragment, 1 an ApplyTimeOffActivity, any other
 * value a DepartmentListAdapter.
 */
class ScreenClickListener(@JvmField val owner: Any, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // An owner of any other class throws ClassCastException here.
                val fragment = owner as DependentsFragment
                fragment.findNavController().navigateIfPresent(DependentsDirections.toAddDependent(false, null, 14))
            }
            1 -> {
                val activity = owner as ApplyTimeOffActivity
                // focusedChild is null when nothing directly under the root holds focus, and then
                // the clearFocus call is skipped.
                activity.binding.root.focusedChild?.clearFocus()
                activity.hideKeyboard()
                // Editing is turned off only after focus and the keyboard have been cleared.
                activity.setEditing(false)
            }
            else -> {
                (owner as DepartmentListAdapter).listener.onItemSelected(null)
            }
        }
    }
}
