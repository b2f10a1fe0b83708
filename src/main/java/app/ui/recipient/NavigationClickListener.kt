/*
 * Handles a click in one of two screens, chosen by mode. Mode 0 closes the add-recipient sheet by
 * navigating up. Any other value treats the target as AddEmailAddressFragment, sets its view
 * model's shouldAddEmail flag and moves to the add-address step.
 */
package app.ui.recipient

import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient.AddNewRecipientBottomSheetFragment
import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import app.profilesetup.AddEmailToAddAddressAction

class NavigationClickListener(
    val target: Fragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // The target's type must match the mode. Any mismatch throws ClassCastException when
            // the click arrives, not when the listener is built.
            0 -> (target as AddNewRecipientBottomSheetFragment).findNavController().navigateUp()
            else -> {
                with(target as AddEmailAddressFragment) {
                    // The flag is set before the navigation call, and it stays set even if
                    // navigateIfPresent ends up not moving.
                    viewModel.shouldAddEmail = true
                    this.findNavController().navigateIfPresent(
                        AddEmailToAddAddressAction(null),
                    )
                }
            }
        }
    }
}
