/*
 * Dispatches a click by kind. 0 forwards a Dependent to a DependentsAdapter's listener, 1 forwards
 * a PTOHistory to a PtoHistoryAdapter's listener, and any other value fills an InstantPay amount
 * field. target and argument are typed Any and cast only on click, so a mismatched pair throws
 * ClassCastException when tapped, not when built.
 */
package app.dependents2

import android.view.View
import app.databinding.InstantPayBinding
import app.ui.PtoHistoryAdapter
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.PTOHistory
import com.pelnora.melvovan.ui.main.account.dependents.DependentsAdapter
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment

class SwitchClickListener: View.OnClickListener{
    val kind: Int
    val target: Any
    val argument: Any

    constructor(kind: Int, target: Any, argument: Any) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // DependentsAdapter item click
                val adapter = target as DependentsAdapter
                val dep = argument as Dependent
                adapter.listener.onItemClick(dep)
            }
            1 -> { // PtoHistoryAdapter history item click
                val adapter = target as PtoHistoryAdapter
                val history = argument as PTOHistory
                adapter.listener.onHistoryClick(history)
            }
            else -> { // InstantPay custom percent
                val binding = target as InstantPayBinding
                val fragment = argument as InstantPayHomeFragment

                // The argument is fixed at 50, so each click sets the same text as long as
                // percentOfCredit returns the same result.
                val percent = fragment.percentOfCredit(50)

                binding.amountInput.setText(percent)
            }
        }
    }
}
