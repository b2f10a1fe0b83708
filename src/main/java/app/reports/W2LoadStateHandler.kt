/*
 * Maps load states onto the report screen's shimmer placeholder. Ready hides the error view, W2
 * card and empty layout and starts the shimmer. Idle stops and hides the shimmer, and any other
 * state leaves the views unchanged.
 */
package app.reports

import android.view.View
import app.profile.LoadState

class W2LoadStateHandler(
    private val fragment: FinancialYearReportFragment
) : (LoadState) -> Unit {
    override fun invoke(state: LoadState) {
        when (state) {
            is LoadState.Idle -> {
                fragment.binding?.shimmer?.stopShimmer()
                fragment.binding?.shimmer?.visibility = View.GONE
            }

            is LoadState.Ready -> {
                // A null binding means no view changes at all.
                fragment.binding?.let { b ->
                    if (b.errorComposeView.visibility == View.VISIBLE) b.errorComposeView.visibility = View.GONE
                    b.w2FormCard.visibility = View.GONE
                    b.noRecordFoundLayout.visibility = View.GONE
                    b.shimmer.visibility = View.VISIBLE
                    b.shimmer.startShimmer()
                }
            }

            else -> Unit
        }
    }
}
