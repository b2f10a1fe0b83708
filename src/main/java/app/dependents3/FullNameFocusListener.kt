/*
 * Puts the full-name-required error on its layout when the full-name field loses focus while
 * empty. FullNameTextWatcher turns the error off on the next edit.
 */
package app.dependents3

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment
import app.databinding.DependentBinding

class FullNameFocusListener(private val binding: DependentBinding, private val fragment: AddNewDependentFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.fullNameInput.textLength() == 0) {
            binding.fullNameLayout.error = fragment.getString(R.string.full_name_required)
        }
    }
}
