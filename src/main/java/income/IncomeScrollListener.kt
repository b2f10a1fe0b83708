/*
 * Pages in credit requests as a nested scroll view scrolls: each scroll change checks whether the
 * last child's bottom has come into view and, if so, asks the view model for the next page.
 */
package income

import android.view.View
import androidx.core.widget.NestedScrollView
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment
import app.dashboard.DashboardViewModel

internal class IncomeScrollListener(
    private val fragment: IncomeFragment,
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The cast is unconditional, so this listener may only be attached to a NestedScrollView.
        val nestedScrollView = v as NestedScrollView
        // The bottom test uses the last child's height: with a child 2000 tall and a view 800
        // tall, it passes once scrollY reaches 1200.
        val child = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)

        // Loads the next page once the bottom is reached while scrolling down
        if (child != null &&
            scrollY >= child.measuredHeight - nestedScrollView.measuredHeight &&
            scrollY > oldScrollY &&
            fragment.viewModel.creditRequestsLoadStateLive.value == DashboardViewModel.UiState.Idle &&
            fragment.viewModel.hasMoreCreditRequests
        ) {
            fragment.viewModel.loadCreditRequests(reset = false)
        }
    }
}
