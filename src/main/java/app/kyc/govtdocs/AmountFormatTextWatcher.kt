/*
 * Reformats the document number field into dash-separated groups of digits after each edit, then
 * refreshes the fragment's save button. It acts only while the fragment has a view binding.
 */
package app.kyc.govtdocs

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class AmountFormatTextWatcher(
    private val fragment: KycGovtDocsFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable) {
        fragment.viewBinding?.let { binding ->
            if (s.isBlank() || s.length <= 0) {
                fragment.updateSaveButton()
                return
            }
            val etAmount = binding.documentNumber.input
            // setText would re-trigger the fragment's textWatcher, so that watcher is detached
            // until the new text is set.
            etAmount.removeTextChangedListener(fragment.textWatcher)
            try {
                val digits = s.toString().replace("-", "")
                // Any other non-digit, or a value past Long range, throws here and leaves the text
                // unchanged.
                val longValue = digits.toLong()
                val df = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
                // Grouping follows the last interval, which is four digits. With comma grouping,
                // 123456789 becomes 1,2345,6789 and then 1-2345-6789.
                df.applyPattern("##,###,####")
                // Keeps any leading zeros the user typed.
                df.minimumIntegerDigits = digits.count { it.isDigit() }
                var formattedValue = df.format(longValue)
                formattedValue = if (formattedValue.contains(",")) {
                    formattedValue.replace(",", "-")
                } else {
                    formattedValue
                }
                etAmount.setText(formattedValue)
                etAmount.setSelection(etAmount.text?.length ?: 0)
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }
            etAmount.addTextChangedListener(fragment.textWatcher)
            fragment.updateSaveButton()
        }
    }
}
