/*
 * Fills the first KYC form from a loaded PersonalInfo profile, locking the email and phone inputs
 * when the profile already supplies them. The date of birth and any matched country are also
 * stored on the fragment's view model, and the next button is refreshed only after every field is
 * set.
 */
package app.kyc

import app.countrycode.CountryCodeLoader
import app.databinding.Kyc1FragmentBinding
import app.network.error.DateTimeUtils
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class ProfileLoadedHandler(
    private val binding: Kyc1FragmentBinding,
    private val fragment: Kyc1Fragment
) : (PersonalInfo) -> Unit {
    override fun invoke(profile: PersonalInfo) {

        with(binding) {
            firstNameEt.setText(profile.firstName)
            lastNameEt.setText(profile.lastName)
            emailEt.setText(profile.email)
            // The email field is editable only when the profile has no email.
            emailLayout.isEnabled = profile.email == null
            with(phoneInput) {
                phone.setText(profile.phone)
                countryCode.isEnabled = profile.phone == null
                phoneLayout.isEnabled = profile.phone == null
            }

            // A null dob stays null, so both the view model value and the field receive null.
            val dobStr = profile.dob?.let {
                DateTimeUtils.reformatTimestamp(
                    it, "d MMM yyyy", "yyyy-MM-dd", false
                )
            }
            fragment.viewModel.selectedValue = dobStr
            dobEt.setText(dobStr)

            val countryCode = profile.phoneCode
            // The leading plus is trimmed before comparing, so "+44" matches a country whose
            // phoneCode is "44"; with no match, the view model country, flag and code are left
            // untouched.
            val country =
                CountryCodeLoader.loadCountries(fragment.requireContext())
                    .firstOrNull { c ->
                        c.phoneCode == countryCode?.trimStart('+')
                    }
            country?.let {
                fragment.viewModel.country = it
                val flag = binding.phoneInput.flag
                Glide.with(flag).load(it.flagUrl).timeout(60000).into(flag)
                binding.phoneInput.phoneCode.setText(
                    String.format("+%s", it.phoneCode)
                )
            }
            fragment.updateNextButton()
        }
    }
}
