/*
 * Handles a click by page: page 0 casts the held base activity to the ACH filters activity and
 * opens its date picker tagged type_end_date; any other page casts it to the profile setup
 * activity and finishes it.
 */
package app.listeners3

import android.view.View
import app.ui.base.BaseActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

class DateRangeClickListener(private val context: BaseActivity, private val page: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (page) {
            END_DATE_PICKER -> {
                (context as ACHFiltersActivity).run {
                    showDatePicker("type_end_date")
                }
            }

            else -> {
                (context as UserProfileSetUpActivity) .run{
                    finish()
                }
            }
        }
    }

    private companion object{
        private const val END_DATE_PICKER = 0
    }
}
