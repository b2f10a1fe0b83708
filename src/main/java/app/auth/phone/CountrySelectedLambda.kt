/*
 * Runs when the user picks a country. It writes the country's phone code, formatted by a string
 * resource, into the code field, and loads the country's flag image with Glide.
 */
package app.auth.phone

import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import app.databinding.FragmentSignInSignUpWithPhoneBinding

class CountrySelectedLambda(
    val binding: FragmentSignInSignUpWithPhoneBinding,
    val fragment: SignInSignUpWithPhoneFragment,
) : (Country) -> Unit {

    override fun invoke(country: Country) {
        val input = binding.phoneInput
        input.phoneCode.setText(
            fragment.requireContext().getString(R.string.phone_code_placeholder, country.phoneCode)
        )
        // dialog holds the flag view, which serves as both Glide's lifecycle source and its load
        // target.
        val dialog = input.flag
        Glide.with(dialog).load(country.flagUrl).into(dialog)
    }
}
