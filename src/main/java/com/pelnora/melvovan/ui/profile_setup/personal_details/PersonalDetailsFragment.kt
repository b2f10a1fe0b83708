package com.pelnora.melvovan.ui.profile_setup.personal_details

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.changepassword.FieldFocusListener
import app.auth.changepassword.FocusValidationListener
import app.banking.benefits.DispatchingClickListener
import app.banking.home.BankHomeClickListener
import app.banking.home.BankHomeSecondaryClickListener
import app.banking.home.BankingBenefitsClickHandler
import app.banking.home.RequestDebitCardClickHandler
import app.databinding.PersonalDetailsBinding
import app.listeners.MultiActionClickListener
import app.network.error.reformatTimestamp
import app.profile.ActionNextArgs
import app.profile.BitmapResultHandler
import app.profile.DismissClearFocusListener
import app.profile.ImageSource
import app.profile.LastNameFocusListener
import app.profile.PersonalDetailsArgs
import app.profile.PhoneNumberFocusListener
import app.profile.ProfileViewModel
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity
import com.pelnora.melvovan.ui.profile_setup.ProfileSetupActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import com.pelnora.melvovan.utils.showSnackBar
import kotlinx.coroutines.launch

/**
 * Personal details: photo, names, email, phone, gender, date of birth and job category. The first
 * step of the legacy profile setup (onboarding: saving goes on to the address step) and the first
 * tab of the profile screen (email and phone changes go through verification there).
 */
class PersonalDetailsFragment : BaseFragment<PersonalDetailsBinding>() {

    lateinit var factory: ViewModelProvider.Factory

    /** The host's profile view model, shared with the address step. */
    val personalDetailsViewModel by activityViewModels<ProfileViewModel> { factory }

    private val args by navArgs<PersonalDetailsArgs>()

    /** Where the photo being picked comes from. */
    var selectedSource: ImageSource? = null

    /** A photo taken into the view model's imageUri, then cropped. */
    val cameraLauncher: ActivityResultLauncher<Uri?> =
        registerForActivityResult(TakePictureInto()) { taken ->
            if (taken) cropPhoto(personalDetailsViewModel.imageUri, ImageSource.CAMERA)
        }

    /** A gallery image, then cropped. */
    val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { cropPhoto(it, ImageSource.GALLERY) }
        }

    /** The camera permission; once granted the photo source sheet opens. */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) binding?.profileImage?.performClick()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = if (args.onboarding) {
            (activity as ProfileSetupActivity).profileSetupComponent.createFactory()
        } else {
            (activity as PersonalDetailsActivity).personalDetailsComponent.createFactory()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PersonalDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        args.personalInfo?.let { info ->
            binding.firstNameInput.setText(info.firstName)
            binding.lastName.setText(info.lastName)
            binding.emailEdit.setText(info.email)
            binding.phoneInput.phone.setText(info.phone)
            // The saved gender code as the label the save reads back ("M", "F", "NOT_KNOWN", "O").
            binding.gender.setText(when (info.gender) { "M" -> getString(R.string.male); "F" -> getString(R.string.female)
                "NOT_KNOWN" -> getString(R.string.not_know); "O" -> getString(R.string.others); else -> null }, false)
            // The saved date of birth, job category and occupancy, which the save sends back; they
            // are looked up once the job categories are stored (the account screen may have had none).
            viewLifecycleOwner.lifecycleScope.launch {
                personalDetailsViewModel.jobCategoriesStored.await()
                val category = info.jobCategory ?: personalDetailsViewModel.preferences.jobCategories.firstOrNull { it.id == info.jobCategoryId }
                personalDetailsViewModel.profileState.value = personalDetailsViewModel.profileState.value?.copy(dob = info.dob?.reformatTimestamp("d MMM yyyy", "yyyy-MM-dd", false), jobCategory = category,
                    occupancy = info.jobOccupancy ?: category?.titles?.firstOrNull { it.id == info.occupancyId })
            }
        }
        with(binding) {
            gender.setAdapter(
                ArrayAdapter(
                    requireContext(), android.R.layout.simple_list_item_1,
                    listOf(getString(R.string.male), getString(R.string.female), getString(R.string.not_know), getString(R.string.others))
                )
            )
            profileImage.setOnClickListener(MultiActionClickListener(this@PersonalDetailsFragment, 4))
            firstNameInput.onFocusChangeListener = FocusValidationListener(1, this, this@PersonalDetailsFragment)
            lastName.onFocusChangeListener = LastNameFocusListener(this, this@PersonalDetailsFragment)
            emailEdit.onFocusChangeListener = FieldFocusListener(1, this, this@PersonalDetailsFragment)
            phoneInput.phone.onFocusChangeListener = PhoneNumberFocusListener(this, this@PersonalDetailsFragment)
            phoneInput.countryCode.setOnClickListener(RequestDebitCardClickHandler(this@PersonalDetailsFragment, 2))
            dob.setOnClickListener(BankingBenefitsClickHandler(this@PersonalDetailsFragment, 3))
            jobTitle.setOnClickListener(BankHomeClickListener(this@PersonalDetailsFragment, 4))
            jobOccupation.setOnClickListener(BankHomeSecondaryClickListener(this@PersonalDetailsFragment, 3))
            jobTitle.setOnDismissListener(DismissClearFocusListener(this))
            saveBtn.setOnClickListener(DispatchingClickListener(1, this@PersonalDetailsFragment, this))
        }

        with(personalDetailsViewModel) {
            profileState.observe(viewLifecycleOwner) { state ->
                binding.dob.setText(state.dob)
                binding.jobTitle.setText(state.jobCategory?.name)
                binding.jobOccupation.setText(state.occupancy?.name)
                binding.phoneInput.phoneCode.text = "+${state.country.phoneCode}"
                state.image?.let { binding.profileImage.setImageBitmap(it) }
                // Save sends the date of birth, job category and occupancy, so it waits for them.
                binding.saveBtn.isEnabled = !state.loading && state.dob != null && state.jobCategory != null && state.occupancy != null
            }
            personalDetailsSaved.observe(viewLifecycleOwner) {
                // Onboarding goes on to the address step; the profile tab stays and confirms.
                if (args.onboarding) findNavController().navigate(ActionNextArgs())
                else showSnackBar(R.string.personal_details_updated)
            }
            navigationEvent.observe(viewLifecycleOwner) { error -> showSnackBar(error.message) }
        }
    }

    /**
     * In the profile tab, email ([isEmail]) and phone changes are verified: the user is asked, then
     * the update flow starts. During onboarding the fields are simply edited.
     */
    fun showUpdateDialog(isEmail: Boolean) {
        if (args.onboarding) return
        binding?.root?.focusedChild?.clearFocus()
        AlertDialog.Builder(requireContext())
            .setMessage(if (isEmail) R.string.update_email_question else R.string.update_phone_question)
            .setPositiveButton(R.string.update) { _, _ ->
                startActivity(
                    Intent(requireContext(), UserProfileSetUpActivity::class.java)
                        .putExtra("profile_update", true)
                        .putExtra("update_email", isEmail)
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun cropPhoto(uri: Uri?, source: ImageSource) {
        ImageCropFragment.newInstance(uri, source).apply {
            onBitmapReady = BitmapResultHandler(this@PersonalDetailsFragment)
        }.show(childFragmentManager, null)
    }

    /** The country picked for the phone number. */
    class CountrySelectListener(private val fragment: PersonalDetailsFragment) : (Country) -> Unit {
        override fun invoke(country: Country) = fragment.personalDetailsViewModel.setCountry(country)
    }

    /** The camera's take-picture contract, for the view model's (nullable) photo uri. */
    private class TakePictureInto : ActivityResultContract<Uri?, Boolean>() {
        private val takePicture = ActivityResultContracts.TakePicture()
        override fun createIntent(context: Context, input: Uri?) = takePicture.createIntent(context, requireNotNull(input))
        override fun parseResult(resultCode: Int, intent: Intent?) = takePicture.parseResult(resultCode, intent)
    }
}
