package app.chat.tabs

import app.dalvarex.CredentialUploadDialogFragmentArgs
import app.profilesetup.OnboardingViewModel
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment

// HomeActionClickListener's names for members that stand under other names.

internal val CredentialUploadDialogFragment.args get() = navArgs
internal val CredentialUploadDialogFragment.credentialViewModel get() = viewModel
internal val CredentialUploadDialogFragmentArgs.dalvarexDocument get() = credential

internal val SelectCategoryFragment.selectCategoryViewModel get() = viewModel
internal val OnboardingViewModel.selectedProfession get() = selectedCategory

/** Saves the profile field [key] (5: the job category) with [value]. */
internal fun OnboardingViewModel.setCategory(key: Int, value: String?) = updateProfileField(key, value)
