/*
 * Renders a bank-home payload into the bank home layout. Each call records a successful
 * authentication in shared preferences and makes the container visible. It then sets the balance,
 * KYC icon and status text according to the account status, and updates the debit card controls.
 * Because it is typed as a function of Any, it can serve as a plain callback, and it must only be
 * given BankHome values.
 */
package app.banking.home

import androidx.core.content.edit
import androidx.core.view.isVisible
import app.databinding.BankHomeBinding
import com.pelnora.melvovan.data.model.BankHome
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.melvovan.nurseapp.R
import app.network.error.getDrawableCompat

/**
 * Implementing (Any) -> Unit lets an instance be passed anywhere a function taking any value is
 * expected.
 */
class BankHomeStatusBinder(
    val binding: BankHomeBinding,
    val fragment: BankHomeFragment
) : (Any) -> Unit {

    override fun invoke(bankHome: Any) {
        // Throws ClassCastException for anything other than BankHome.
        val bankHomeObj = bankHome as BankHome

        // Update authentication state
        fragment.viewModel.preferences.getSharedPreferences().edit {
            // The flag is written as true on every call, before any view is touched.
            putBoolean("last_authentication_successful", true)
        }

        binding.apply {
            container.isVisible = true
            // orEmpty turns a null state code into an empty string, so the benefits layout stays
            // hidden unless the code is exactly "IN".
            benefitsLayout.isVisible = fragment.viewModel.preferences.getStateCode().orEmpty() == "IN"

            // A status outside the listed values matches no branch, so the balance, icon and
            // status text keep whatever they showed before. The card views and the balance toggle
            // below still update.
            when (bankHomeObj.status) {
                "APPROVED", "SUBMITTED" -> {
                    dollarTv.isVisible = true
                    eyeIcon.isVisible = true
                    // Show balance or double hyphen if null
                    balanceTv.text = bankHomeObj.balance ?: fragment.getString(R.string.double_hyphen)
                    kycStatusIcon.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_kyc_verified))
                    accountStatusTv.setText(
                        if (bankHomeObj.status == "APPROVED") R.string.account_details_approved
                        else R.string.account_request_submitted
                    )
                }
                "PROCESSING", "MANUAL_REVIEW", "PENDING" -> {
                    // In these in-progress states, the dollar sign and eye icon appear only when a
                    // balance exists.
                    dollarTv.isVisible = bankHomeObj.balance != null
                    eyeIcon.isVisible = bankHomeObj.balance != null
                    balanceTv.text = bankHomeObj.balance ?: fragment.getString(R.string.double_hyphen)
                    kycStatusIcon.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_kyc_progress))
                    // Only PENDING reaches the else branch here, since the outer branch admits
                    // just these three statuses.
                    accountStatusTv.text = when (bankHomeObj.status) {
                        "MANUAL_REVIEW" -> fragment.getString(R.string.account_under_manual_review)
                        "PROCESSING" -> fragment.getString(R.string.account_request_processing)
                        else -> fragment.getString(R.string.account_verification_pending)
                    }
                }
                "REJECTED" -> {
                    dollarTv.isVisible = true
                    eyeIcon.isVisible = true
                    // A rejected account always shows the hyphen placeholder, even when a balance
                    // is present.
                    balanceTv.setText(R.string.double_hyphen)
                    kycStatusIcon.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_kyc_fail))
                    accountStatusTv.setText(R.string.account_verification_reject)
                }
            }

            // The request-card layout and the card button are opposites: without a card the layout
            // shows and the button is disabled.
            requestDebitCardLayout.isVisible = !bankHomeObj.hasCard
            quickActions.cardBtn.isEnabled = bankHomeObj.hasCard
            // Called last, after the balance text and dollar/eye visibility have been set in every
            // branch.
            fragment.toggleBalanceVisibility()
        }
    }
}
