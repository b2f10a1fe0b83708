/*
 * Handles a click by running one of five actions picked by id on the held object, which must be of
 * the type that action casts to. Id 3 moves the shift-request date strip forward; any id above 3
 * or below 0 resets upload views.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import app.databinding.DocumentSectionBinding
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.PaymentsActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment
import java.util.Calendar

// The id selects the action; view holds the object that action works on
class NavigationClickListener(
    val view:Any,
    val id:Int
):View.OnClickListener {
    override fun onClick(v: View?) {
        when(id){
            // The activity itself serves as the Intent's context.
            0-> (view as CredentialsActivity).startActivity(Intent(view, MainActivity::class.java))
            1-> (view as TransactionsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            2-> (view as PaymentsActivity).onBackPressedDispatcher.onBackPressed()
            3->{
                val fragment: ShiftRequestsFragment = view as ShiftRequestsFragment
                val c = fragment.calendar
                c.time = fragment.currentlyVisibleThirdDate
                // Done dates are cleared, once the third is read, before the calendar is rebuilt.
                fragment.listOfDatesDone.clear()
                // Example: if the third visible date is the 12th, the calendar moves to the 13th
                // before the tabs are rebuilt with every flag false.
                c.add(Calendar.DATE, 1)
                fragment.initializeCalendar(false, false, false)
            }
            else->HipaaFormFragment.resetUploadViews(view as DocumentSectionBinding)
        }
    }
}

/** The shift-request date strip under the names the next-dates click uses. */
private val ShiftRequestsFragment.listOfDatesDone get() = currentlyVisibleDates
/**
 * Needs at least three visible dates; with fewer, the index lookup throws.
 */
private val ShiftRequestsFragment.currentlyVisibleThirdDate get() = currentlyVisibleDates[2]
/**
 * Forwards the three flags unchanged to setupDateTabs.
 */
private fun ShiftRequestsFragment.initializeCalendar(isUpdate: Boolean, isNetworkCall: Boolean, prevSelect: Boolean) =
    setupDateTabs(isUpdate, isNetworkCall, prevSelect)
