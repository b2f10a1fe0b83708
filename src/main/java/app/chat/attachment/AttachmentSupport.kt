package app.chat.attachment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.AddNewRecipientBinding
import app.databinding.ChangePinBinding
import app.reimbursement2.ReimbursementViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.actions.ShiftViewModel
import norvilix.EnterAmountFragmentArgs
import showlocation.ShowLocationArgs
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.ui.user_profile_setup.JobSearchAdapter
import com.pelnora.otptextview.OtpTextView
import app.view.hideOtp as maskOtp
import app.view.showOtp as unmaskOtp

// Names the shared listeners of this package use for members that stand under other names.

internal val AddNewRecipientBinding.nameInput get() = accountHolderNameEt
internal val AddNewRecipientBinding.accountInput get() = accountNumberEt
internal val AddNewRecipientBinding.routingInput get() = routingNumberEt

/** The activity-scoped recipients view model the sheet itself uses. */
internal val AddNewRecipientBottomSheetFragment.viewModel get() = activityViewModels<ReimbursementViewModel>().value

/** The change-PIN screen's first PIN field and its eye icon. */
internal val ChangePinBinding.pinInput get() = otpViewExisting
internal val ChangePinBinding.eyeIcon get() = eyeIconExisting

/** The enter-amount sheet returns to the make-payment sheet when it was opened to continue into it. */
internal val EnterAmountFragmentArgs.canProceed get() = isContinueToMakePayment

internal val ShowLocationFragment.shiftsViewModel get() = shiftViewModel

/** The fragment's own ShiftDetailsViewModel: the instance it already holds in its view-model store. */
internal val ShowLocationFragment.detailsViewModel get() = ViewModelProvider(this)[ShiftDetailsViewModel::class.java]

internal fun ShowLocationFragment.getArgs() = navArgs<ShowLocationArgs>().value

/**
 * The map's punch for an off-schedule pick goes through the confirm click (ShowLocationClickListener),
 * with the picked opening's ids on the view model before the click's background task reads them.
 * False for any other action, which the punch sends itself.
 */
internal fun ShowLocationFragment.offSchedulePunch(view: View): Boolean {
    val args = getArgs()
    if (args.action != "off_schedule_clock_in" && args.action != "create_shift_applicant") return false
    shiftsViewModel.apply { lastMessage = args.message; lastShiftDate = args.shiftDate; lastToken = args.token }
    ShowLocationClickListener(this, 3).onClick(view)
    return true
}

// The map screen's arguments under the names the confirm click uses.
internal val ShowLocationArgs.action get() = shiftAction
internal val ShowLocationArgs.lastAction get() = actionDetails!!
internal val ShowLocationArgs.message get() = openingDailyLayerId
internal val ShowLocationArgs.shiftDate get() = masterScheduleId
internal val ShowLocationArgs.token get() = openingDailyId

/** The map's clock-out, asking first when it is early. */
internal fun ShiftViewModel.fetchShifts() = fetchShifts(false)

/** PIN masking on the OTP field, as the change-PIN branch calls it. */
internal fun OtpTextView.hideOtp() = maskOtp()
internal fun OtpTextView.showOtp() = unmaskOtp()

/** The job-search list's pick, as the category branch calls it. */
internal fun JobSearchAdapter.OnJobClickListener.onCategoryClick(category: JobCategory) = onJobClick(category)
