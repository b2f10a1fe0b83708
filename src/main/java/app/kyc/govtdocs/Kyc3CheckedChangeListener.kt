/*
 * Each time a compound button's checked state changes, asks Kyc3Fragment to recompute whether
 * submit is enabled through updateSubmitEnabled.
 */
package app.kyc.govtdocs

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.Kyc3Fragment

class Kyc3CheckedChangeListener(private val fragment:Kyc3Fragment):CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                fragment.updateSubmitEnabled()
        }
}
