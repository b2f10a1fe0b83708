/*
 * Confirm handler for the logout question dialog: confirming clears the account view model's cache
 * on the IO dispatcher, while cancelling does nothing.
 */
package account

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.account.AccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.SetupDialogListener

class LogoutConfirmationListener(val fragment: AccountFragment) : SetupDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.clearCache()
        }
    }
}
