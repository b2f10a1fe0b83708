/*
 * Checks the instant-pay amount as it is typed, recoloring the field and toggling the submit
 * button and the over-limit message. Only afterTextChanged does any work. The enable flag and the
 * message both compare the trimmed amount with the view model's available credit. Text that does
 * not parse as a float counts as 0, and so does missing credit.
 */
package app.banking.instantpay

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.InstantPayBinding
import app.network.error.setTextColorRes
import app.network.error.setTintColor
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment

class AmountTextWatcher(
        private val binding: InstantPayBinding,
        private val fragment: InstantPayHomeFragment,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (binding.enterAmountTv.text
                        .toString()
                        .isNotEmpty()
        ) {
            // Normal colors are set first; the over-limit branch below overwrites them with the
            // conflict color.
            binding.enterAmountTv.setTextColorRes(R.color.color_dark_blue_variant)
            setTintColor(R.color.colorSecondaryText, binding.enterAmountTv)
            binding.enterAmountTv.hint = "   "
            // Shadows the constructor binding with the fragment's current one; when that is null,
            // the button and the message are left as they were.
            val binding = fragment.binding

            binding?.let {
                binding.submitButton.isEnabled =
                    if (binding.enterAmountTv.text
                                    .trim()
                                    .isNotEmpty()
                    ) {
                        // With 100 credit available, "150" exceeds it, so the field turns
                        // conflict-colored and submit is disabled; "0" or "." parse to 0 and also
                        // disable it; "40" enables it.
                        if (binding.enterAmountTv.text
                                        .trim()
                                        .toString()
                                        .toFloatOrNull() ?: 0f > (fragment.viewModel.dorroVoStats?.creditAvailableString?.toFloat()
                                        ?: 0f)) {
                            binding.enterAmountTv.setTextColorRes(R.color.colorConflict)
                            setTintColor(R.color.colorConflict, binding.enterAmountTv)
                            false
                        } else (binding.enterAmountTv.text.trim().toString().toFloatOrNull() ?: 0f) != 0f
                    } else false

                binding.amountLimitExceedTv.setVisibility(
                        if (binding.enterAmountTv.text
                                        .trim()
                                        .toString()
                                        .toFloatOrNull() ?: 0f > fragment.viewModel.dorroVoStats?.creditAvailableString?.toFloat() ?: 0f)
                            View.VISIBLE
                        else
                            View.GONE
                )
            }
        } else {
            // Empty text always disables submit and hides the limit message, whatever the credit.
            setTintColor(R.color.colorPrimaryVariant, binding.enterAmountTv)
            binding.enterAmountTv.hint = "            "
            binding.submitButton.isEnabled = false
            binding.amountLimitExceedTv.setVisibility(View.GONE)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
