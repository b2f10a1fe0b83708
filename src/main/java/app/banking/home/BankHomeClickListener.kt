/*
 * Handles a click by running one of five handlers, picked by the integer action given at
 * construction. The shared target is cast to the fragment type that handler needs. Depending on
 * the action, the handler starts an activity, launches a coroutine on the fragment's view model,
 * fires an activity-result launcher, or shows a bottom sheet on the fragment's child fragment
 * manager. Between clicks, the listener keeps nothing but its two constructor values.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialogs.JobCategoryBottomSheet
import app.ui.base.BaseFragment
import checkdeposit.details.FetchMessageCached
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import com.pelnora.melvovan.ui.main.shifts.details.CredentialDeltaFragment
import com.pelnora.melvovan.ui.profile_setup.address.AddressFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Click listener shared by several fragments.
 * [action] selects which click is handled and which fragment type [target] is.
 */
class BankHomeClickListener(
    val target: BaseFragment<*>,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Actions 0 to 3 each map to one handler, and every other value, negatives included, falls
        // to the else branch. Each branch casts target, so it throws ClassCastException unless the
        // caller pairs the action with the matching fragment type.
        when (action) {
            0 -> openControlCenter(target as BankHomeFragment)
            1 -> fetchMessageCached(target as CheckDetailsFragment)
            2 -> openCredentials(target as CredentialDeltaFragment)
            3 -> requestLocation(target as AddressFragment)
            else -> showJobCategoryPicker(target as PersonalDetailsFragment)
        }
    }

    // BankHomeFragment actions
    private fun openControlCenter(fragment: BankHomeFragment) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(context, ControlCenterActivity::class.java)
        )
    }

    // CheckDetailsFragment actions
    private fun fetchMessageCached(fragment: CheckDetailsFragment) {
        val viewModel = fragment.viewModel
        // The coroutine runs in the view model's scope on the IO dispatcher, so it stays off the
        // main thread and is cancelled when the view model is cleared. The FetchMessageCached
        // instance, built with the view model and null, is the coroutine body.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchMessageCached(viewModel, null))
    }

    // CredentialDeltaFragment actions
    private fun openCredentials(fragment: CredentialDeltaFragment) {
        val context = fragment.requireContext()
        val intent = Intent(context, CredentialsActivity::class.java)

        // Add facility and agency state IDs
        fragment.args.credentialDelta.facilityStateId?.let { intent.putExtra("facility_id", it) }
        // Each ID is put only when it is non-null, so a missing ID leaves its key out of the
        // intent rather than storing null.
        fragment.args.credentialDelta.agencyStateId?.let { intent.putExtra("agency_id", it) }

        // Add credential IDs list
        fragment.args.credentialDelta.additionalCredentials?.let { creds ->
            val ids = creds.map { it.id ?: "" }
            // This copy is discarded; the extra below gets its own copy
            ArrayList(ids).addAll(ids)
            // The list extra is added only when additionalCredentials is non-null. Null IDs become
            // empty strings, so the list keeps the same length and order as the credentials, e.g.
            // ids "a", null become "a", "".
            intent.putStringArrayListExtra("list_of_ids", ArrayList(ids))
        }

        // Started only after every extra is attached, because the intent is read when the activity
        // starts.
        fragment.startActivity(intent)
    }

    // AddressFragment actions
    private fun requestLocation(fragment: AddressFragment) {
        // The launcher takes Unit as input, and its result goes to whatever callback was
        // registered with locationLauncher.
        fragment.locationLauncher.launch(Unit)
    }

    // PersonalDetailsFragment actions
    private fun showJobCategoryPicker(fragment: PersonalDetailsFragment) {
        // The whole job category list is offered in the sheet, with no filtering here.
        val categories = fragment.personalDetailsViewModel.jobCategoryList.getJobCategoryList()

        JobCategoryBottomSheet.newInstance(
            title = fragment.getString(R.string.search_job_category),
            categories = categories
        ).apply {
            // The selection listener is set inside apply, before show, so it is already in place
            // when the user picks an item. The sheet is shown with a null tag.
            onCategorySelected = com.pelnora.melvovan.ui.profile_setup.personal_details.JobCategorySelectListener()
        }.show(fragment.childFragmentManager, null)
    }
}
