/*
 * Marks the street line as mandatory when it loses focus while empty; this listener only ever sets
 * the layout's error and never clears it.
 */
package app.address.ui

import android.view.View
import app.databinding.AddressBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.address.AddressFragment

class StreetLineFocusListener(
    private val binding: AddressBinding,
    private val fragment: AddressFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus && binding.streetLine.text.isNullOrEmpty()) {
            binding.streetLineLayout.error =
                fragment.getString(R.string.street_line_mandatory)
        }
    }

}
