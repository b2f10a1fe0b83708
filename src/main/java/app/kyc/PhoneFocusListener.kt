/*
 * Focus listener that checks the phone number once the phone input loses focus and shows the
 * validation message on phoneLayout.
 */
package app.kyc

import android.view.View
import app.network.error.isLengthTen
import app.databinding.Kyc1FragmentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class PhoneFocusListener(
    private val binding: Kyc1FragmentBinding,
    private val fragment: Kyc1Fragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding.phoneInput) {

            // A null or empty phone is accepted here and gives no error, while any non-empty text
            // that fails isLengthTen sets the error.
            if (!hasFocus && !phone.text.isNullOrEmpty() && !phone.text.toString()
                    .isLengthTen()
            ) {
                phoneLayout.error =
                    fragment.getString(R.string.phone_number_field_validations)
            }
        }
    }
}
