/*
 * Click handler that ignores the clicked view and passes the openW9Certifications action id and
 * the fragment's NavController to NavigationHelper.navigateToAction.
 */
package app.kyc.govtdocs

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.Kyc3Fragment
import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper

class Kyc3OpenW9Function(
        private val fragment:Kyc3Fragment
): (View) -> Unit{
        override fun invoke(view: View) {
                NavigationHelper.navigateToAction(
                        R.id.openW9Certifications, fragment.findNavController())
        }

}
