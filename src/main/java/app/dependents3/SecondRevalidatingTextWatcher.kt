/*
 * Behaves the same as RevalidatingTextWatcher. Only afterTextChanged acts, asking the fragment to
 * recheck the submit button after each edit. Its two other callbacks are left empty.
 */
package app.dependents3

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class SecondRevalidatingTextWatcher(private val fragment: AddNewDependentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        fragment.updateSubmitButton()
    }

}
