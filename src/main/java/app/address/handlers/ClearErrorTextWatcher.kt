/*
 * After each text change, asks the fragment to refresh its continue button and hides the street
 * line error, so an error set by StreetLineFocusListener goes away once the user types.
 */
package app.address.handlers

import android.text.Editable
import android.text.TextWatcher
import app.databinding.AddAddressBinding
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment

class ClearErrorTextWatcher(
    private val binding: AddAddressBinding,
    private val fragment: AddAddressFragment
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.updateContinueButton()
        binding.streetLineLayout.isErrorEnabled = false
    }
}
