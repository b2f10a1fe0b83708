/*
 * Fills the phone input when a Country is picked: the code field gets phone_code_placeholder
 * formatted with the country's phoneCode, and Glide loads the country's flagUrl into the flag
 * view.
 */
package app.profilesetup

import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment
import app.databinding.AddPhoneNumberBinding

class CountrySelectedHandler(
    val binding: AddPhoneNumberBinding,
    val fragment: AddPhoneNumberFragment
) : Function1<Country, Unit> {
    override fun invoke(country: Country) {
        val phoneInput = binding.phoneInput
        val phoneCode = phoneInput.phoneCode
        val context = fragment.requireContext()
        phoneCode.setText(context.getString(R.string.phone_code_placeholder, country.phoneCode))

        val url = country.flagUrl
        val flag = phoneInput.flag
        val with = Glide.with(flag)
        // Glide cancels any earlier load into the same view, so quick re-selections end on the
        // last country's flag.
        with.load(url).into(flag)
    }
}
