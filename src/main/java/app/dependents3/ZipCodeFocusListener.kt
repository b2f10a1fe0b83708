/*
 * Checks the zip code when its field loses focus. An empty field gets the mandatory error, and one
 * with one to four characters gets the invalid-zip error.
 */
package app.dependents3

import android.view.View
import app.databinding.DependentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class ZipCodeFocusListener(private val binding: DependentBinding, private val fragment: AddNewDependentFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val layout = binding.zipCodeLayout
        val input = binding.zipCodeInput
        if(!hasFocus && input.textLength() == 0) layout.error = fragment.getString(R.string.zipcode_mandatory)
        // For example, "123" gets the invalid message, while "12345" or longer gets no error from
        // this listener.
        if(!hasFocus && input.textLength() > 0 && input.textLength() < 5) layout.error = fragment.getString(R.string.invalid_zipcode)
    }
}
