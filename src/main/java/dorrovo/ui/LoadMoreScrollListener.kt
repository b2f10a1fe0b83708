/*
 * Loads more transactions as the user scrolls a NestedScrollView down to its bottom edge. The next
 * page is requested only while the transaction load state is Idle and hasMoreTransactions is true,
 * so a load already running or an exhausted list triggers nothing.
 */
package dorrovo.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import app.dashboard.DashboardViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class LoadMoreScrollListener(
    private val fragment: DorroVoFragment,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // The cast requires this listener to be set on a NestedScrollView.
        val view = v as NestedScrollView
        // Loads the next page once scrolled down to the end of the content while idle
        if (view.getChildAt(view.childCount - 1) != null) {
            // The bottom counts as reached when scrollY is at least the child height minus the
            // viewport height: for a 2000px child and an 800px viewport, scrollY 1200 qualifies.
            // Upward scrolls are excluded.
            if ((scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight) &&
                (scrollY > oldScrollY) &&
                (fragment.viewModel.transactionsLoadStateLive.value == DashboardViewModel.UiState.Idle) &&
                fragment.viewModel.hasMoreTransactions
            ) {
                fragment.viewModel.loadTransactions(false)
            }
        }
    }
}
