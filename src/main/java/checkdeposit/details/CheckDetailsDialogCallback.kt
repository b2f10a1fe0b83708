/*
 * Dialog listener for the check details screen: dismiss does nothing, and retry asks the
 * fragment's view model to fetch the check details again.
 */
package checkdeposit.details

import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import app.dialogs.ErrorDialog

class CheckDetailsDialogCallback(private val fragment: CheckDetailsFragment) : ErrorDialog.DialogListener {
    override fun onDismiss() {
    }
    
    override fun onRetry() {
        fragment.viewModel.fetchCheckDetails()
    }
}
