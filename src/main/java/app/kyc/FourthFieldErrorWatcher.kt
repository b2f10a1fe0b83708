/*
 * TextWatcher that, after each text change, turns off the error on the fourth field's nested
 * inputLayout and has the Kyc1Fragment recompute its next button as the user types.
 */
package app.kyc

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment
import app.databinding.Kyc1FragmentBinding

class FourthFieldErrorWatcher(
    val binding: Kyc1FragmentBinding,
    val fragment: Kyc1Fragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        binding.fourthFieldContainer.inputLayout.isErrorEnabled = false
        fragment.updateNextButton()
    }

    /**
     * Only afterTextChanged does work; it also fires on programmatic setText calls, and this and
     * onTextChanged exist solely to satisfy TextWatcher.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit
}
