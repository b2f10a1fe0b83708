package app.dependents3

import android.text.Editable
import android.text.TextWatcher
import app.databinding.DependentBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class ZipCodeTextWatcher(private val binding: DependentBinding, private val fragment: AddNewDependentFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        // Any edit disables the error set by ZipCodeFocusListener. The submit button is then
        // rechecked.
        binding.zipCodeLayout.isErrorEnabled = false
        fragment.updateSubmitButton()
    }
}
