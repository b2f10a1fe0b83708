/*
 * Routes a click to one of two fragments picked by the integer type. A type of 0 treats the
 * fragment as a TransactionsFragment and opens its filter screen with the view model's current
 * date range. Any other value treats it as a ShiftRequestsFragment, clears its selected shifts and
 * moves its visible calendar. The cast is unchecked, so a type that does not match the fragment
 * throws a ClassCastException on click.
 */
package banking.transactions

import android.view.View
import app.ui.base.BaseFragment
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import java.util.Calendar

class FragmentClickListener(private val fragment: BaseFragment<*>, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as TransactionsFragment).apply {
                filterLauncher.launch(
                    ACHFilterContractModel(
                        "transaction_module",
                        null,
                        viewModel().startDate,
                        viewModel().endDate
                    )
                )
            }
            else -> {
                (fragment as ShiftRequestsFragment).apply {
                    selectedShifts.clear()
                    visibleCalendar.time = currentlyVisibleFirstDate
                    // After the third date of the week: go back three days and load, otherwise redraw the week
                    if (!visibleCalendar.time.before(weekDates[2]) && visibleCalendar.time != weekDates[2]) {
                        // Only a date strictly after weekDates[2] steps back and loads. A date
                        // equal to or before it redraws through showWeek with no load.
                        visibleCalendar.add(Calendar.DAY_OF_MONTH, -3)
                        loadShifts(lazyLoading = true,isSwipe = false, requestOnRefresh = false)
                    } else {
                        showWeek(visibleCalendar, false)
                    }
                }
            }
        }
    }
}
