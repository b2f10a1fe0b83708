package app.leave

import android.view.View
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

/**
 * One click listener for several screens; [kind] picks the action: 1 opens the new credit request
 * sheet on the credit screen, 2 goes back from the OTP screen so the number can be changed.
 */
class ApplyClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (fragment as DorroVoFragment).run {
                creditRequestDialog.show(childFragmentManager, creditRequestDialog.javaClass.simpleName)
            }
            else -> (fragment as BaseFragment<*>).navigateBack()
        }
    }
}
