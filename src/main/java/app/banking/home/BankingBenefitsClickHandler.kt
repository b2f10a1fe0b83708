/*
 * Turns a click into one of four actions chosen by caseIndex: open benefits from the bank home,
 * remove the back KYC document, navigate up unless on personal details, or open a date-of-birth
 * picker. The target is cast to the type each case expects, so each index must be paired with a
 * matching object or the cast throws ClassCastException. Any index other than 0, 1 or 2 takes the
 * date-picker branch.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import app.network.error.createDatePicker
import app.profile.DateMillisHandler
import app.profile.DateSelectionListener

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingBenefitsClickHandler(
        val target: Any,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), BenefitsActivity::class.java)
                // The extra is true only when the eligible count is known and above zero, so a
                // null count counts as 0 and gives false.
                intent.putExtra(
                        "select_eligible",
                        (t.viewModel.eligibleBenefitsCount.value ?: 0) > 0
                )
                t.startActivity(intent)
            }
            1 -> {
                val t = target as KycGovtDocsFragment
                t.viewModel.removeDocument("back_file")
            }
            2 -> {
                val t = target as NavController
                val currentDestination = t.currentDestination
                // Navigates up when there is no current destination or it is any screen but
                // personal details, so a click on that screen does nothing.
                if (currentDestination == null ||
                        currentDestination.id != R.id.personalDetailsFragment
                ) {
                    t.navigateUp()
                }
            }
            else -> {
                val t = target as PersonalDetailsFragment
                // Focus is cleared and the keyboard hidden first, so no text field keeps input
                // while the picker is open.
                t.binding?.root?.focusedChild?.clearFocus()
                t.hideKeyboard()
                val p = createDatePicker(t.personalDetailsViewModel.personalDetails.value?.dob)
                // The chosen date reaches the fragment through DateSelectionListener wrapping
                // DateMillisHandler, and the picker starts from the stored dob, which may be null.
                p.addOnPositiveButtonClickListener(DateSelectionListener(DateMillisHandler(t)))
                p.show(t.childFragmentManager, null)
            }
        }
    }
}
