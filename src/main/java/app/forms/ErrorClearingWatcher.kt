package app.forms

import android.text.Editable
import android.text.TextWatcher
import app.databinding.KycLayoutBinding
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment

class ErrorClearingWatcher(
    private val fragment: Kyc2Fragment,
    private val binding: KycLayoutBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, after: Int, count: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.updateNextButton()
        binding.streetLine1Layout.isErrorEnabled = false
    }
}
