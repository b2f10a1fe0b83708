/*
 * Enables the submit button exactly while the checkbox is checked; when the fragment's binding is
 * null, nothing changes.
 */
package kyc4

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment

class ToggleCheckListener(private val fragment: Kyc4Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val bindingLocal = fragment.binding
        bindingLocal?.let {
            // The state is read from the binding's checkBox, not from the callback argument.
            val isChecked = it.checkBox.isChecked
            it.submitButton.isEnabled = isChecked
        }
    }
}
