package app.dependents3

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

/**
 * Only rechecks the submit button after each edit. It leaves field errors untouched.
 */
class SecondRevalidatingTextWatcher(private val fragment: AddNewDependentFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        fragment.updateSubmitButton()
    }

}
