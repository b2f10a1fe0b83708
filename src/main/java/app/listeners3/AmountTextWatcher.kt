/*
 * Listens to the amount field on the ACH filters screen; whenever it holds text, its value is
 * parsed into the activity's selectedYear and both date fields are emptied.
 */
package app.listeners3

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import app.databinding.ACHFiltersBinding

class AmountTextWatcher(
    private val binding: ACHFiltersBinding,
    private val activity: ACHFiltersActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        with(binding) {
            // Empty text, such as after a clear, leaves the activity state and the date fields
            // untouched.
            if (!amountInput.text.isNullOrEmpty()) {
                activity.selectedYear = amountInput.text.toString().toInt()
                startDateInput.setText("")
                endDateInput.setText("")
                activity.updateApplyButtonState()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
