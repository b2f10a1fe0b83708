/*
 * Marks the street line as mandatory when it loses focus while empty; ClearErrorTextWatcher hides
 * that error on the next edit.
 */
package app.address.handlers

import android.view.View
import app.databinding.AddAddressBinding
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment
import com.melvovan.nurseapp.R

class StreetLineFocusListener(private val binding: AddAddressBinding,
                              private val fragment: AddAddressFragment): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus never sets or clears the error.
        if (!hasFocus) {
            if (binding.streetLineEditText.text.isNullOrEmpty()) {
                binding.streetLineLayout.error = fragment.getString(R.string.street_line_mandatory)
            }
        }
    }
}
