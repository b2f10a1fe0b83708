/*
 * Dispatches a click by the targetFun code: 0 treats the target as a CalendarFragment and
 * navigates to the sort dialog; any other code treats it as an ErrorDialog, notifies its listener
 * and dismisses it.
 */
package app.shifts.ui

import android.view.View
import com.melvovan.nurseapp.R
import app.dialogs.ErrorDialog
import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper

class MenuClickListener(private val target: View.OnCreateContextMenuListener, private val targetFun: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(targetFun) {
            0 -> (target as CalendarFragment).apply { NavigationHelper.navigateToAction(R.id.openSortDialog, this.findNavController()) }
            else -> (target as ErrorDialog).apply {
                dialogListener?.onDismissed()
                dismiss()
            }
        }
    }
}
