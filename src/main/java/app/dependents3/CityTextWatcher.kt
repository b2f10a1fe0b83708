/*
 * After each edit of the city field, turns off the error that CityFocusListener set on blur and
 * asks the fragment to recheck the submit button.
 */
package app.dependents3

import android.text.Editable
import android.text.TextWatcher
import app.databinding.DependentBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class CityTextWatcher(private val binding: DependentBinding, private val fragment: AddNewDependentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The error is switched off rather than its text emptied, so the next empty blur can set
        // the message again.
        binding.cityLayout.isErrorEnabled = false
        fragment.updateSubmitButton()
    }

}
