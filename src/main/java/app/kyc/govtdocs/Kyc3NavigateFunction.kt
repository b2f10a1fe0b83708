/*
 * Click handler that ignores the clicked view and asks the fragment's NavController to navigate
 * with OpenGovtDocDialog through navigateIfPresent.
 */
package app.kyc.govtdocs

import android.view.View
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.Kyc3Fragment
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent

class Kyc3NavigateFunction(
        private val fragment:Kyc3Fragment
): (View) -> Unit{
        override fun invoke(view: View) {
                fragment.findNavController().navigateIfPresent(OpenGovtDocDialog())
        }
}
