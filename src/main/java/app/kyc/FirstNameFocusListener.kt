/*
 * Focus listener that puts the mandatory first-name message on firstNameTil when the first-name
 * field loses focus while empty.
 */
package app.kyc

import android.view.View
import app.dependents3.textLength
import app.databinding.Kyc1FragmentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class FirstNameFocusListener(
    private val binding: Kyc1FragmentBinding,
    private val fragment: Kyc1Fragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding) {
            // Gaining focus, or leaving with any text, does nothing; the error is set here but
            // never cleared.
            if (!hasFocus && firstNameEt.textLength() == 0) {
                firstNameTil.error = fragment.getString(R.string.first_name_mandatory)
            }
        }
    }
}
