/*
 * Handles clicks for three different screens, picking the behaviour by type: 0 opens a year picker
 * on the leave history screen, 1 writes the available credit into the instant pay screen, and any
 * other value reloads shifts and shows the department drop-down in the BelteRa bottom sheet. owner
 * and binding must match the chosen branch, because each branch casts them and a mismatch throws
 * ClassCastException.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.databinding.InstantPayBinding
import app.databinding.LeaveHistoryBinding
import app.databinding.BelteRaBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaBottomSheetFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ActionClickListener(
    private val type: Int,
    private val owner: Fragment ,
    private val binding : ViewBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner as LeaveHistoryFragment).let { frag ->

                    (binding as LeaveHistoryBinding).let { binding ->
                        val dialog = YearPickerDialogFragment()

                        dialog.onYearSelected = YearSelectionHandler(
                            frag, binding)
                        dialog.o(frag.childFragmentManager, "")
                    }

                }

            }
         1 -> {   (owner as InstantPayHomeFragment).let { frag ->
                        (binding as InstantPayBinding).let { binding ->

                            val availableAccount = frag.viewModel.accountModel?.creditAvailableString?.toFloat()?.toInt()
                            // A string such as "1250.75" parses to 1250.75f and truncates to 1250;
                            // a non-numeric string makes toFloat throw NumberFormatException.
                            binding.creditAvailableTv.text = availableAccount.toString()


                        }
                    }
                }
                else ->{
                    (owner as BelteRaBottomSheetFragment).let { frag ->
                        (binding as BelteRaBinding).let {
                            val departmentsViewModel =
                                frag.departmentsViewModel.value
                            val date = frag.date
                            // The fetch runs on the IO dispatcher and is not awaited, so the
                            // drop-down below opens before the shifts have arrived.
                            departmentsViewModel.viewModelScope.launch(Dispatchers.IO) {
                                departmentsViewModel.fetchShifts(date)
                            }
                            val listTypeTv = binding.listTypeTv
                            frag.showDepartmentDropDown(listTypeTv)
                        }

                    }
                }
        }
    }
}
