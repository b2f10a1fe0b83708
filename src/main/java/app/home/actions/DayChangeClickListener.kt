/*
 * Handles clicks for two screens, chosen by actionType. A value of 0 moves the home screen's
 * selected day forward by one, and any other value opens a birth-date picker on the profile setup
 * screen. The owner is cast to the screen its actionType expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.home.actions

import android.view.View
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.user_profile_setup.SetBirthDateFragment
import app.profilesetup.BirthDateListener
import app.profilesetup.BirthDateSelectedHandler
import app.ui.base.BaseFragment
import app.dashboard.createDatePicker
import java.util.Calendar

internal class DayChangeClickListener(private val owner: BaseFragment<*>, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                owner as HomeFragment
                HomeFragment.INITIAL_FLAG.let {
                    // This moves forward one day. It passes false, where the previous-day listener
                    // passes true.
                    owner.calendar.add(Calendar.DAY_OF_MONTH, 1)
                    owner.updateSelectedDate(false)
                }
            }

            else -> {
                owner as SetBirthDateFragment
                SetBirthDateFragment.DEFAULT_VALUE.let {
                    val bd = owner.binding
                    // Focus is cleared and the keyboard hidden before the picker opens, so no text
                    // field stays focused with the keyboard up under the dialog.
                    bd?.let { list ->
                        val view = list.root?.focusedChild
                        view?.clearFocus()
                    }

                    owner.hideKeyboard()
                    // The picker is built from the view model's selectedDate. The chosen value
                    // reaches BirthDateSelectedHandler through the BirthDateListener wrapper.
                    val picker = owner.viewModel.selectedDate.createDatePicker()
                    val listener = BirthDateSelectedHandler(owner)

                    val fm = owner.childFragmentManager
                    picker.addOnPositiveButtonClickListener(BirthDateListener(listener))
                    // Using childFragmentManager ties the picker dialog to this fragment, and it
                    // is shown without a tag.
                    picker.show(fm, null)
                }
            }
        }
    }
}
