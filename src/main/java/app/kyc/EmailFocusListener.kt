/*
 * Focus listener that marks the email field as mandatory when focus leaves it while it is empty.
 */
package app.kyc

import android.view.View
import app.dependents3.textLength
import app.databinding.Kyc1FragmentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class EmailFocusListener(
    private val binding: Kyc1FragmentBinding,
    private val fragment: Kyc1Fragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding) {
            // Only losing focus with zero length sets the error, and this listener never clears it
            // once the user types.
            if (!hasFocus && emailEt.textLength() == 0) {
                emailLayout.error = fragment.getString(R.string.email_mandatory)
            }
        }
    }
}
