/*
 * Routes a click by caseIndex to one of three actions: open income payments from the bank home,
 * move from the deposit list to the check-deposit screen, or request a KYC preview. The target is
 * typed as BaseFragment and cast per case, and any index other than 0 or 1 takes the preview
 * branch.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.PaymentsActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingPaymentsClickHandler(
        val target: BaseFragment<*>,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), PaymentsActivity::class.java)
                intent.putExtra("module_type", "type_income")
                t.startActivity(intent)
            }
            1 -> {
                val t = target as CheckDepositListingFragment
                // Navigation goes through NavigationHelper with the depositCheck id and the
                // listing fragment's own NavController.
                NavigationHelper.navigateToAction(R.id.depositCheck, t.findNavController())
            }
            else -> {
                val t = target as Kyc4Fragment
                val vm = t.viewModel.value
                // fetchPreview with isDownloading false is launched on Dispatchers.IO in
                // viewModelScope. It does not block the main thread, and it is cancelled when the
                // view model is cleared.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.fetchPreview(isDownloading = false)
                }
            }
        }
    }
}
