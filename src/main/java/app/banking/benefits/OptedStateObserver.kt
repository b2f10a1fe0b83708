/*
 * Updates the opted screen for the benefits view model's status. Loading hides the error, list,
 * action-button and no-benefits views, then shows and starts the shimmer. Idle only stops and
 * hides the shimmer, so every other view keeps the visibility it had before. Any other status does
 * nothing, and both branches skip the work when the fragment binding is null.
 */
package app.banking.benefits

import app.benefits.BenefitsViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedFragment
import android.view.View

class OptedStateObserver(private val fragment: OptedFragment) : (BenefitsViewModel.Status2) -> Unit {


  override fun invoke(status: BenefitsViewModel.Status2) {
    if (status is BenefitsViewModel.Status2.Idle) {
      fragment.binding?.let {
        it.shimmer.stopShimmer()
        it.shimmer.visibility = View.GONE
      }
    } else if (status is BenefitsViewModel.Status2.Loading) {
      fragment.binding?.let {
        if (it.errorComposeView.visibility == View.VISIBLE) {
          it.errorComposeView.visibility = View.GONE
        }
        it.shimmer.visibility = View.VISIBLE
        it.optedRv.visibility = View.GONE
        it.actionBtnLv.visibility = View.GONE
        it.noBenefitsLV.visibility = View.GONE
        it.shimmer.startShimmer()
      }
    }
  }
}
