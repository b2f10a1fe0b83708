/*
 * Focus listener that puts the mandatory last-name message on lastNameLayout when the last-name
 * field is left empty.
 */
package app.kyc

import android.view.View
import app.dependents3.textLength
import app.databinding.Kyc1FragmentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class LastNameFocusListener(
    private val binding: Kyc1FragmentBinding,
    private val fragment: Kyc1Fragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding) {
            // Runs only when focus is lost; a field holding even one character skips the error,
            // and nothing here clears it.
            if (!hasFocus && lastNameEt.textLength() == 0) {
                lastNameLayout.error = fragment.getString(R.string.last_name_mandatory)
            }
        }
    }
}
