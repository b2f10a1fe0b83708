/*
 * Dialog listener that, on confirm, marks onboarding done in the view model's preferences,
 * finishes the host activity and opens SecurityActivity with module_type type_on_boarding;
 * dismissal does nothing.
 */
package kyc4

import android.content.Intent
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import app.dialogs.ErrorDialog

class SecuritySetupCallback(private val fragment: Kyc4Fragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.viewModel.value.preferences.setOnboardingDone(true)
        // finish only schedules the close, so the start below still runs.
        fragment.requireActivity().finish()
        fragment.startActivity(
            Intent(fragment.requireContext(), SecurityActivity::class.java)
                .putExtra("module_type", "type_on_boarding"))
    }

    override fun onDismiss() {}
}
