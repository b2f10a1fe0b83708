/*
 * After every edit, the status field's text is copied into the activity's status; it is read from
 * the binding, not from the passed Editable, so an emptied field stores an empty string.
 */
package app.listeners3

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import app.databinding.ACHFiltersBinding

class DescriptionTextWatcher(private val binding: ACHFiltersBinding, private val activity: ACHFiltersActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        activity.status = binding.statusInput.text.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
