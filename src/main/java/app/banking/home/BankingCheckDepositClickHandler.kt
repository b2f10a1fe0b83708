/*
 * Routes a click to one of three actions by caseIndex: open the transactions list from the bank
 * home, launch the check-deposit filter screen, or lead from shift details to credentials. The
 * target is held as BaseFragment and cast to each case's fragment, so a mismatched pair throws
 * ClassCastException. Any index other than 0 or 1 takes the shift-details branch. Two private
 * helpers at the end accept the argument names used in that branch and forward them to the library
 * calls.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.network.error.navigateIfPresent
import app.shiftdetails.handlers.ActionToCredentialDelta
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingCheckDepositClickHandler(
        val target: BaseFragment<*>,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), TransactionsActivity::class.java)
                t.startActivity(intent)
            }
            1 -> {
                val t = target as CheckDepositListingFragment
                // The filter contract carries the "check_module" tag and the view model's credit,
                // debit and void-filter flags as they stand at click time.
                t.filtersLauncher.launch(
                        ACHFilterContractModel(
                                "check_module",
                                t.viewModel.isCreditAllowed,
                                t.viewModel.isDebitAllowed,
                                t.viewModel.isVoidFilterEnabled
                        )
                )
            }
            else -> {
                val t = target as ShiftDetailsFragment
                // There are three outcomes. A last action with a delta that lists additional
                // credentials navigates to the delta screen. A delta with a null or empty list
                // opens CredentialsActivity. The run block below opens CredentialsActivity when
                // lastAction or its delta is null.
                t.viewModel.lastAction?.deltaCredentials?.let { delta ->
                    if (!delta.additionalCredentials.isNullOrEmpty()) {
                        // The named argument action matches the file's private wrapper, which
                        // forwards to the imported navigateIfPresent under the directions name.
                        target.findNavController().navigateIfPresent(
                                action = ActionToCredentialDelta(
                                        delta_credentials = delta
                                )
                        )
                    } else {
                        val intent = Intent(t.requireContext(), CredentialsActivity::class.java)
                        t.startActivity(intent)
                    }
                } ?: run {
                    val intent = Intent(t.requireContext(), CredentialsActivity::class.java)
                    t.startActivity(intent)
                }
            }
        }
    }
}

/** The delta navigation under the argument names the branch above passes. */
private fun androidx.navigation.NavController.navigateIfPresent(action: androidx.navigation.NavDirections) =
    navigateIfPresent(directions = action)

/**
 * Takes the delta under the snake_case name used above and forwards it to the imported
 * ActionToCredentialDelta as deltaCredentials.
 */
@Suppress("FunctionName")
private fun ActionToCredentialDelta(delta_credentials: com.pelnora.melvovan.data.model.DeltaCredentials) =
    ActionToCredentialDelta(deltaCredentials = delta_credentials)
