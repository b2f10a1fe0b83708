/*
 * Routes a click on one of three screens to that screen's handler, choosing the branch by the
 * action code given at construction. Each branch casts target and binding to its own screen's
 * types, so the code and both objects must match or the cast throws ClassCastException. The
 * listener keeps no state; the work goes to the fragment or its view model.
 */
package app.banking.instantpay

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.dalvarex.forms.ReferenceDateBinder
import app.databinding.InstantPayBinding
import app.databinding.BelteRaBinding
import app.databinding.ProfileFormBinding
import app.beltera.ShiftViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaBottomSheetFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ActionClickListener(
    private val action: Int,
    private val target: Fragment,
    private val binding: ViewBinding,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Code 0 is the instant pay screen, 1 the off-schedule sheet, and any other value the
        // pre-screening form.
        when (action) {
            // Instant pay home: submit the entered amount
            0 -> {
                val fragment = target as InstantPayHomeFragment
                val instantPayBinding = binding as InstantPayBinding
                fragment.viewModel.submitRequest(
                    fragment.requireContext(),
                    instantPayBinding.enterAmountTv.text.toString().trim(),
                    null)
            }
            // Off-schedule sheet: reload shifts for the date and open the list type picker
            1 -> {
                val belteRaBottomSheetFragment =
                    target as BelteRaBottomSheetFragment
                val offBinding = binding as BelteRaBinding
                val shiftViewModel = belteRaBottomSheetFragment.departmentsViewModel
                val date = belteRaBottomSheetFragment.date
                // The fetch runs on the IO dispatcher in the view model's scope, so it is
                // cancelled when the view model is cleared; the dropdown below opens at once
                // without waiting for it.
                shiftViewModel.viewModelScope.launch(Dispatchers.IO) {
                    shiftViewModel.fetchShifts(date)
                }
                belteRaBottomSheetFragment.showDepartmentDropDown(offBinding.listTypeTv)
            }
            else -> {
                val fragment = target as PreScreeningFormFragment
                val profileFormBinding = binding as ProfileFormBinding
                (fragment.binding as ProfileFormBinding?)?.scrollView?.focusedChild?.clearFocus()
                target.hideKeyboard()
                fragment.showDatePicker(ReferenceDateBinder(profileFormBinding), true)
            }
        }
    }
}
