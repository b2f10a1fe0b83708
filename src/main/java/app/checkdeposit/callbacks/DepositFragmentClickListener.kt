/*
 * Handles two unrelated clicks chosen by action code: code 0 opens the front-of-check picker on
 * the deposit dialog, and any other code pops the navigation back stack of a ShowLocationFragment.
 */
package app.checkdeposit.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment

class DepositFragmentClickListener(val target: Fragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog = target as RemoteCheckDepositBottomSheetDialog
                // The picker opens only while the deposit request holds no front image; once one
                // is set, taps do nothing until it is removed.
                if (dialog.viewModel.depositRequest.checkFront == null) {
                    dialog.documentLauncher.launch("front_file")
                }
            }

            else -> (target as ShowLocationFragment).findNavController().popBackStack()
        }
    }
}
