/*
 * Handles a click by running one of four handlers, picked by the integer action given at
 * construction. The target is cast to the fragment or dialog that handler needs. Depending on the
 * action, the handler opens the ACH transfers screen, launches a remote message fetch on the view
 * model's scope, closes the clock-out dialog and notifies its listener, or shows an occupation
 * picker for the already chosen job category.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialogs.JobCategoryBottomSheet
import app.shiftdetails.handlers.ClockOutDialog
import checkdeposit.details.FetchMessageRemote
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.ACHTransfersActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Second click listener shared by several fragments and dialogs.
 * [action] selects which click is handled and which type [target] is.
 */
class BankHomeSecondaryClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Actions 0 to 2 map to one handler each, and any other value runs the occupation picker.
        // A mismatched target type throws ClassCastException at the cast.
        when (action) {
            0 -> openACHTransfers(target as BankHomeFragment)
            1 -> fetchMessageRemote(target as CheckDetailsFragment)
            2 -> dismissDialog(target as ClockOutDialog)
            else -> showJobOccupancyPicker(target as PersonalDetailsFragment)
        }
    }

    // BankHomeFragment - OpenACHTransfers
    private fun openACHTransfers(fragment: BankHomeFragment) {
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(context, ACHTransfersActivity::class.java)
        )
    }

    // CheckDetailsFragment - FetchMessageRemote
    private fun fetchMessageRemote(fragment: CheckDetailsFragment) {
        val viewModel = fragment.viewModel
        // Same pattern as the cached fetch: the FetchMessageRemote instance runs as a coroutine on
        // the IO dispatcher in the view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchMessageRemote(viewModel, null))
    }

    // ClockOutDialog - Dismiss, then notify the listener
    private fun dismissDialog(dialog: ClockOutDialog) {
        // The dialog is dismissed first, so onConfirm runs only after the dismissal has been
        // requested.
        dialog.dismiss()
        dialog.listener.onConfirm()
    }

    // PersonalDetailsFragment - pick an occupation of the selected job category
    private fun showJobOccupancyPicker(fragment: PersonalDetailsFragment) {
        // Both a missing view state and a state with no job category yield null, and both count as
        // no category chosen.
        val selectedCategory = fragment.personalDetailsViewModel.profileViewState.value?.jobCategory

        if (selectedCategory == null) {
            // With no category, the user gets a prompt and no sheet opens.
            fragment.showSnackBar(R.string.select_job_category_first)
        } else {
            // The same bottom sheet class is reused, filled with the chosen category's titles
            // instead of the list of categories.
            JobCategoryBottomSheet.newInstance(
                title = fragment.getString(R.string.search_job_occupation),
                categories = selectedCategory.titles
            ).apply {
                onCategorySelected = com.pelnora.melvovan.ui.profile_setup.personal_details.JobOccupancySelectListener()
            }.show(fragment.childFragmentManager, null)
        }
    }
}
