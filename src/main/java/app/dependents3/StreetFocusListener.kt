/*
 * Puts the street-line-1 mandatory error on the first address layout when that field loses focus
 * while empty. StreetTextWatcher disables the error again on the next edit.
 */
package app.dependents3

import android.view.View
import app.databinding.DependentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class StreetFocusListener(private val binding: DependentBinding, private val fragment: AddNewDependentFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus && binding.addressLine1Input.textLength() == 0) {
            binding.addressLine1Layout.error = fragment.getString(R.string.street_line_1_mandatory)
        }
    }
}
