/*
 * Runs one of five click actions, chosen by type, after casting the stored fragment to the class
 * each branch expects. The largest branch, type 3, reads a pending action string from the location
 * screen's arguments and starts the matching shift job on the IO dispatcher. It uses the shifts
 * view model when the host is MainActivity and the details view model when the host is
 * ShiftDetailsActivity. Other types close the crop screen, return from the amount entry, start the
 * back-of-check scan, or send a picked contact with its full phone number and dismiss the sheet.
 */
package app.chat.attachment

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dalvarex.ContactBottomSheet
import app.home.actions.ClockInAction
import app.home.actions.ClockInCoroutine
import app.home.actions.MealCoroutine
import app.home.actions.MealForceCoroutine
import app.home.actions.BelteRaApplyTask
import app.shiftdetails.handlers.DetailsClockInCoroutine
import app.shiftdetails.handlers.DetailsMealStartCoroutine
import app.shiftdetails.handlers.DetailsResumeCoroutine
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ContactInfo
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment.CropAttachmentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.EnterAmountBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.shifts.details.ClockOutCoroutine
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowLocationClickListener(val fragment: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(type){
      0 -> {
        (fragment as CropAttachmentFragment).findNavController().navigateUp()
      }
      1 -> {
        fragment as EnterAmountBottomSheetFragment
        // When canProceed is true, the stack is popped back to makePaymentBottomSheetFragment,
        // which stays because inclusive is false. Otherwise only the top entry is popped.
        if(fragment.viewModel.canProceed){
          fragment.findNavController().popBackStack(R.id.makePaymentBottomSheetFragment, false)
        } else {
          fragment.findNavController().popBackStack()
        }
      }

      2 -> {
        fragment as RemoteCheckDepositBottomSheetDialog
        // The scanner opens only while no back image has been captured, so tapping again after a
        // capture does nothing.
        if (fragment.viewModel.getCheckImage().checkBack == null) {
          fragment.scanLauncher.launch("back_file")
        }
      }

      3 -> {
        fragment as ShowLocationFragment
        val activity = fragment.requireActivity()
        // The branch depends on the host activity; any other activity type leaves both view models
        // untouched.
        if (activity is MainActivity){
          fragment.shiftsViewModel.shouldAutoScroll = false
          // The action argument is stored in lastSyncTime and then matched below; a null or
          // unmatched value starts no job.
          fragment.shiftsViewModel.lastSyncTime = fragment.getArgs().action
          fragment.shiftsViewModel.apply {
            lastSyncTime?.let {
              when (it)  {
                "clock_out" -> {
                  fetchShifts()
                }
                "resume" -> {
                  // As written, "resume" runs MealCoroutine and "meal_start" runs
                  // MealForceCoroutine.
                  this.viewModelScope.launch(Dispatchers.IO) { MealCoroutine(this@apply).run() }
                }
                "meal_start" -> {
                  this.viewModelScope.launch(Dispatchers.IO) { MealForceCoroutine(this@apply).run() }
                }

                "off_schedule_clock_in" -> {
                  this.viewModelScope.launch(Dispatchers.IO) { ClockInAction(this@apply)() }
                }

                "create_shift_applicant" -> {
                  this.viewModelScope.launch(Dispatchers.IO) { BelteRaApplyTask(this@apply)() }
                }

                "clock_in" -> {
                  this.viewModelScope.launch(Dispatchers.IO) { ClockInCoroutine(this@apply).run() }
                }

                else -> {}
              }
            }


            // Clear the handled action
            lastSyncTime = null
            // The message, shift date and token are copied from the arguments whatever the action
            // was, including when none matched.
            fragment.shiftsViewModel.lastMessage = fragment.getArgs().message
            fragment.shiftsViewModel.lastShiftDate = fragment.getArgs().shiftDate
            fragment.shiftsViewModel.lastToken = fragment.getArgs().token
          }

        } else if (activity is ShiftDetailsActivity) {
          val viewModel = fragment.detailsViewModel
          // lastAction comes from a separate argument from action, and it is stored before any job
          // is launched.
          viewModel.lastAction = fragment.getArgs().lastAction


            fragment.detailsViewModel.apply {
               // Here the action is matched straight from the arguments without being stored, and
               // "off_schedule_clock_in" and "create_shift_applicant" are not handled.
               fragment.getArgs().action?.let {
                 when (it) {
                   "clock_out" -> {
                     // run receives the launched coroutine's own scope.
                     this.viewModelScope.launch(Dispatchers.IO) { ClockOutCoroutine(this@apply, false, null, false).run(this) }
                   }

                   "resume" -> {
                     this.viewModelScope.launch(Dispatchers.IO, block = DetailsResumeCoroutine(this, null))
                   }

                   "meal_start" -> {
                     this.viewModelScope.launch(Dispatchers.IO, block = DetailsMealStartCoroutine(this, null))
                   }

                   "clock_in" -> {
                     this.viewModelScope.launch(Dispatchers.IO, block = DetailsClockInCoroutine(this, null))
                   }

                   else -> {}
                 }
               }
            }


        }
      }

      else -> {
        val fragment = fragment as ContactBottomSheet
        fragment.listener?.let {
          // The number is built with no separators: phoneCode "44" and phone "7700" give
          // "+447700".
          val fullPhone = "+${fragment.country.phoneCode}${fragment.phone}"
          it.onContactSelected(
            ContactInfo(
              fragment.firstName,
              fragment.lastName,
              fullPhone,
              fragment.email
            )
          )
        }
        // The sheet is dismissed whether or not a listener was set, so without one the picked
        // contact is dropped.
        fragment.dismiss()
      }
    }
  }
}
