/*
 * Routes a click to one of four actions chosen by the index passed at construction, casting the
 * held fragment to the type that action needs. Index 0 goes from the recipient list to the
 * add-recipient destination, 1 opens the message center, 2 follows the forget-password action, and
 * any other index sends the selected sub-category to the onboarding view model.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import norvilix.AddRecipientAction as RecipientDirections
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.user_profile_setup.SelectTitlesFragment
import app.auth.phone.EmailLoginFragment
import app.network.error.navigateToAction
import app.network.error.navigateIfPresent

class MultiClickHandler(val target: BaseFragment<*>, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // The index must match the fragment type, or the cast throws ClassCastException when
            // the view is clicked.
            0 -> (target as ManageRecipientsFragment).also {
                it.findNavController().navigateIfPresent(RecipientDirections(false))
            }
            1 -> (target as HomeFragment).apply {
                val intent = Intent(
                    requireContext(),
                    MessageCenterActivity::class.java
                )
                requireContext().startActivity(intent)
            }
            2 -> (target as EmailLoginFragment).also {
                navigateToAction(R.id.action_forget_password, it.findNavController())
            }
            else -> (target as SelectTitlesFragment).also {
                // Nothing is sent when no sub-category is selected or its id is null; otherwise
                // the id goes to selectCategory with key 6.
                it.viewModel.selectedSubCategory?.id?.let { _nursingId ->
                    it.viewModel.selectCategory(6, _nursingId)
                }
            }
        }
    }
}

/** Saves the picked job category, as field [updatedKey] of the profile. */
private fun app.profilesetup.OnboardingViewModel.selectCategory(updatedKey: Int, categoryId: String) =
    updateProfileField(updatedKey, categoryId)
