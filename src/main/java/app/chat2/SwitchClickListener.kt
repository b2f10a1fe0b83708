/*
 * Sends a click to one of five screen actions chosen by kind. The target is cast to the type that
 * action needs, so a wrong pairing throws ClassCastException when the click happens. Kind 0 closes
 * the PDF viewer, 1 starts check deposit, 2 goes back, 3 launches a message fetch, and any other
 * value opens the shift conversation.
 */
package app.chat2

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.banking.home.OpenRdcDisclosuresDirections
import app.feature.FetchMessageJob
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfViewerActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.CheckDepositActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.W9CertificationsFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens; [kind] selects the action for [target].
 */
class SwitchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as PdfViewerActivity
                activity.finish()
            }
            1 -> {
                val fragment = target as BankHomeFragment
                // The preference defaults to true, so the disclosures screen is shown until the
                // flag is stored as false; only then does check deposit start directly.
                if (fragment.viewModel.preferences.sharedPrefs().getBoolean("show_check_deposit_compliance", true)) {
                    fragment.findNavController().navigateIfPresent(OpenRdcDisclosuresDirections())
                } else {
                    fragment.startActivity(Intent(fragment.requireContext(), CheckDepositActivity::class.java))
                }
            }
            2 -> {
                val fragment = target as CheckDepositListingFragment
                // Going back through the dispatcher lets any registered back callbacks handle the
                // press first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val fragment = target as W9CertificationsFragment
                val viewModel = fragment.viewModel
                // FetchMessageJob runs as the coroutine body on the IO dispatcher inside the view
                // model's scope, so it is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchMessageJob(viewModel, null))
            }
            else -> {
                val activity = target as ShiftDetailsActivity
                val details = activity.viewModel.shiftDetails.value
                // The click does nothing until the shift details have loaded.
                if (details != null) {
                    // The extras give the message center the SHIFTS conversation type, the shift's
                    // facility id and its details flag.
                    val intent = Intent(activity, MessageCenterActivity::class.java)
                        .putExtra("conversation_type", "SHIFTS")
                        .putExtra("type_facility_id", details.facilityId)
                        .putExtra("extra_details", details.showShiftDetails)
                    activity.startActivity(intent)
                }
            }
        }
    }
}

/** The shift details view model the activity holds, fetched from its store with its factory. */
private val ShiftDetailsActivity.viewModel
    get() = androidx.lifecycle.ViewModelProvider(this, factory)[com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel::class.java]
