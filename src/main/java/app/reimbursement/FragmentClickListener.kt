/*
 * Handles a click by kind: kind 0 deletes the reimbursement shown on a details screen by launching
 * DeleteReimbursementJob on the IO dispatcher in that screen's view model scope, and any other
 * kind pops the back stack of a sign-up screen. The target's type must match the kind.
 */
package app.reimbursement

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import com.pelnora.melvovan.ui.onboarding.register.SignUpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reimbursement.DeleteReimbursementJob

class FragmentClickListener(private val target: BaseFragment<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as ReimbursementDetailsFragment
                val vm = target.getViewModel()
                vm.viewModelScope.launch(
                    Dispatchers.IO,
                    block = DeleteReimbursementJob(vm, target.navArgs.value.id)
                )
            }
            else -> {
                target as SignUpFragment
                target.findNavController().popBackStack()
            }
        }
    }
}
