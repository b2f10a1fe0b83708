package app.banking.home

import androidx.navigation.fragment.navArgs
import app.dialogs.JobCategoryBottomSheet
import app.profile.ProfileViewModel
import storage.PreferenceStore
import app.shiftdetails.handlers.CredentialDeltaFragmentArgs
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.ui.main.shifts.details.CredentialDeltaFragment

// BankHomeClickListener's names for the credential-delta screen's arguments.

internal val CredentialDeltaFragment.args get() = navArgs<CredentialDeltaFragmentArgs>().value

internal val CredentialDeltaFragmentArgs.credentialDelta get() = deltaCredentials

/** The job-category sheet under the argument names the personal-details pickers use. */
internal fun JobCategoryBottomSheet.Companion.newInstance(title: String?, categories: List<JobCategory>?) =
    newInstance(title, categories)

// The personal-details view model's members under the names the personal-details pickers use.
internal val ProfileViewModel.personalDetails get() = profileState
internal val ProfileViewModel.profileViewState get() = profileState
internal val ProfileViewModel.jobCategoryList get() = preferences
internal fun PreferenceStore.getJobCategoryList() = getJobCategories()
