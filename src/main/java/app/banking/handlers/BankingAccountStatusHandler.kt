/*
 * Routes the banking screen from a nullable account-status pair. A found account opens bank home,
 * either directly or after a biometric prompt when a PIN is enabled. A missing account with the
 * flag set resumes account creation in MelvovanBankActivity. Any other missing account opens the
 * no-bank screen, and a null pair does nothing.
 */
package app.banking.handlers

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.AccountStatus
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import app.network.error.navigateIfPresent
import app.databinding.FingerprintLayoutBinding
import app.ui.navigation.NavigationHelper

/**
 * Used as a function value. In the pair, first is the AccountStatus and second is the flag that is
 * checked only when no account is found.
 */
class BankingAccountStatusHandler(
    private val binding: FingerprintLayoutBinding,
    private val fragment: BankingFragment
) : (Pair<AccountStatus, Boolean>?) -> Unit {
    override fun invoke(accountStatus: Pair<AccountStatus, Boolean>?) {
        if (accountStatus != null) {
            if (accountStatus.first.accountFound) {
                // When pinEnable is false, the time check is skipped and bank home opens at once.
                if (accountStatus.first.pinEnable) {
                    // A missing key reads as 0, and the check below treats that as needing a
                    // prompt.
                    val lastAuthenticatedMillis =
                        fragment.viewModel.preferences.sharedPreferences.getLong(
                            "last_authenticated_millis",
                            0
                        )
                    val currentTimeMillis = System.currentTimeMillis()
                    // Ask for authentication again when the last one is older than 10 seconds
                    if (lastAuthenticatedMillis <= 0 || currentTimeMillis - lastAuthenticatedMillis >= 10000L) {
                        binding.container.visibility = View.VISIBLE
                        // The fingerprint button and the "or" label both follow
                        // is_biometric_enabled, and both stay hidden when that key is absent.
                        binding.authenticateWithFingerprint.isVisible =
                            fragment.viewModel.preferences.sharedPreferences.getBoolean(
                                "is_biometric_enabled",
                                false
                            )
                        binding.orTv.isVisible =
                            fragment.viewModel.preferences.sharedPreferences.getBoolean(
                                "is_biometric_enabled",
                                false
                            )
                        // authenticate() runs only after the container and the button visibility
                        // have been set.
                        binding.biometricPrompt.authenticate()
                    } else {
                        val navController = fragment.findNavController()

                        val melvovanId = accountStatus.first.melvovanId

                        // The id comes from the account status, not from the view model's
                        // melvovanId.
                        navController.navigateIfPresent(OpenBankHomeAction(melvovanId))
                    }
                } else {
                    val navController = fragment.findNavController()

                    val melvovanId = accountStatus.first.melvovanId

                    navController.navigateIfPresent(OpenBankHomeAction(melvovanId))
                }
            } else if (accountStatus.second) {
                // No account but second is true: this opens MelvovanBankActivity with a module_type
                // extra asking it to continue account creation.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        MelvovanBankActivity::class.java
                    ).putExtra(
                        "module_type",
                        "type_continue_account_creation"
                    )
                )
            } else {
                // Reached only when no account is found and the second flag is false.
                NavigationHelper.navigateToAction(
                    R.id.openNoBankScreen,
                    fragment.findNavController()
                )
            }
        }
    }
}
