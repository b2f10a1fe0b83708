/*
 * Handles three clicks by caseIndex: open the debit card screen from the bank home, go back from
 * check details, or apply for a shift. Each case casts the target to its fragment type, and every
 * index above 1 takes the apply branch.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.shiftdetails.handlers.ApplyShiftFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class DebitCardClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), DebitCardActivity::class.java)
                t.startActivity(intent)
            }
            1 -> {
                val t = target as CheckDetailsFragment
                // popBackStack returns to the previous destination. On an empty back stack it
                // returns false and nothing moves.
                t.findNavController().popBackStack()
            }
            else -> {
                val t = target as ApplyShiftFragment
                val vm = t.viewModel
                // applyForShift runs on the IO dispatcher in the view model's scope, so it keeps
                // running after the fragment goes away and stops only when the view model is
                // cleared.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.applyForShift()
                }
            }
        }
    }
}
