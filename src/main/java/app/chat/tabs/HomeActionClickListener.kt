/*
 * Serves as one click listener for several screens. The integer type picks a branch, and each
 * branch casts target to the fragment class it expects before running that screen's action, so a
 * target of the wrong class for its type throws ClassCastException on click.
 */
package app.chat.tabs

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.message_center.home.MessageCenterHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.ReviewPaymentBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment

// type selects which screen's click action is run on target
class HomeActionClickListener(
    val target: Fragment, val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Type 0 hands the click to the activity's back dispatcher, so registered back
            // callbacks run before default back handling.
            0 -> {
                val frag = target as MessageCenterHomeFragment
                frag.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val bottomSheet = target as ReviewPaymentBottomSheetFragment
                // Type 1 pops the back stack of the navigation controller that owns this bottom
                // sheet.
                bottomSheet.findNavController().popBackStack()
            }

            2 -> {
                val bottomSheet = target as RemoteCheckDepositBottomSheetDialog
                // Type 2 opens the image source chooser with the "back_file" key.
                bottomSheet.openImageSourceDialog("back_file")
            }

            3 -> {
                // The bare cast smart-casts target, so the next line can treat it as a
                // HomeFragment.
                target as HomeFragment
                target.requireContext()
                    .startActivity(Intent(target.requireContext(), NotificationsActivity::class.java))
            }

            4 -> {
                val fragment = target as CredentialUploadDialogFragment
                // Type 4 signals an error only when the document status is UNAVAILABLE, and
                // otherwise the click does nothing.
                if (fragment.args.dalvarexDocument.status == "UNAVAILABLE") {
                    fragment.credentialViewModel._fileSelectedError.setValue(Unit)
                }
            }
            else ->{
                // Every other type value lands here, and nothing happens when no profession is
                // selected or when it has no id.
                target as SelectCategoryFragment
                val selectedCategory = target.selectCategoryViewModel.selectedProfession
                selectedCategory?.id?.let { selectedCategoryId ->
                    target.selectCategoryViewModel.setCategory(
                        5,
                        selectedCategoryId
                    )
                }
            }

        }

    }
}
