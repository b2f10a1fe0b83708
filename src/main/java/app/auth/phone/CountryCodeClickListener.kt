/*
 * On each click, builds a fresh CountryCodeDialog, sets a CountrySelectionHandler holding this
 * listener's binding and fragment as its onCountrySelected callback, and shows it in the
 * fragment's child fragment manager.
 */
package app.auth.phone

import android.view.View
import app.dialogs.CountryCodeDialog
import app.databinding.PhoneLoginBinding
import app.auth.phone.PhoneLoginFragment.CountrySelectionHandler

class CountryCodeClickListener constructor(
    val binding: PhoneLoginBinding,
    val fragment: PhoneLoginFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = CountryCodeDialog()

        dialog.onCountrySelected =
            CountrySelectionHandler(binding, fragment)

        dialog.show(
            fragment.childFragmentManager,
            "COUNTRY_CODE"
        )
    }
}
