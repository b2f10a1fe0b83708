/*
 * Callback that ignores the string it receives and navigates the fragment's NavController with the
 * openKyc3 action through navigateToAction.
 */
package app.forms

import androidx.navigation.fragment.findNavController
import app.network.error.navigateToAction
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment

class OpenKyc3Lambda(private val fragment: Kyc2Fragment) : (String) -> Unit {

    override fun invoke(value: String) {
        navigateToAction(R.id.openKyc3, fragment.findNavController())
    }
}
