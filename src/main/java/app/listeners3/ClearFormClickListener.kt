/*
 * Handles a click by page: page 0 treats the held object as the ACH filters binding and empties
 * the amount, start date, end date and status fields; any other page treats it as the profile
 * setup activity and finishes it.
 */
package app.listeners3

import android.view.View
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import app.databinding.ACHFiltersBinding

class ClearFormClickListener(private val context: Any, private val page: Int) :
    View.OnClickListener {

    companion object {
        private const val CLEAR_FORM = 0
    }

    override fun onClick(view: View?) {
        when (page) {
            CLEAR_FORM -> {
                (context as ACHFiltersBinding).run {
                    amountInput.setText("")
                    startDateInput.setText("")
                    endDateInput.setText("")
                    statusInput.setText("")
                }
            }

            else -> {
                (context as UserProfileSetUpActivity).run {
                    finish()
                }
            }
        }
    }
}
