/*
 * Handles three click routes chosen by page: 0 opens the ACH filters start date picker, 1 posts an
 * open_check_deposit fragment result from the RDC disclosures dialog and then dismisses it, and
 * any other value sends a back press in the profile setup activity.
 */
package app.listeners3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.rdc_disclosures.RDCDisclosuresFragment
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

class NavigationClickListener(private val context: Any, private val page: Int) :
    View.OnClickListener {

    private companion object {
        private const val START_DATE_PICKER = 0
        private const val MODALDIALOGOPERATION = 1
    }

    override fun onClick(view: View?) {
        when (page) {
            START_DATE_PICKER -> {
                (context as ACHFiltersActivity).run {
                    showDatePicker("type_start_date")
                }
            }

            MODALDIALOGOPERATION -> {
                (context as RDCDisclosuresFragment).run {
                    // Bundle(0) makes an empty bundle with zero initial capacity, so only the
                    // result key carries meaning.
                    setFragmentResult("open_check_deposit", Bundle(0))
                    dismiss()
                }
            }

            else -> {
                (context as UserProfileSetUpActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
