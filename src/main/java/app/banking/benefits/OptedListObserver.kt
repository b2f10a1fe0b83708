/*
 * Switches the opted screen between its empty state and its list. A null or empty list shows the
 * no-benefits view and the action button and hides the list. A non-empty list hides those views,
 * shows the list and passes the list to the fragment's adapter.
 */
package app.banking.benefits

import android.view.View
import app.databinding.OptedBinding
import com.pelnora.melvovan.data.model.OptedBenefits
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedFragment

class OptedListObserver(private val binding: OptedBinding, private val fragment: OptedFragment) :
  (List<OptedBenefits>?) -> Unit {
  override fun invoke(optedBenefits: List<OptedBenefits>?) {
    if (optedBenefits == null || optedBenefits.isEmpty()) {
      binding.noBenefitsLV.visibility = View.VISIBLE
      binding.actionBtnLv.visibility = View.VISIBLE
      // The rows of an earlier list (a benefit opted out of since) no longer show.
      binding.optedRv.visibility = View.GONE
    } else {
      binding.noBenefitsLV.visibility = View.GONE
      binding.actionBtnLv.visibility = View.GONE
      binding.optedRv.visibility = View.VISIBLE
      // The adapter gets new data only here, so an empty result leaves its earlier rows in place,
      // hidden.
      fragment.adapter.submitList(optedBenefits)
    }
  }
}
