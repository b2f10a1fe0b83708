/*
 * On click, opens the opt-out dialog with the details fragment's view model and a
 * BenefitOptOutListener for that fragment.
 */
package app.banking.benefits

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.BenefitOptOutListener
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment

class OptOutClickListener(
    private val fragment: OptedBenefitDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        OptOutDialogFragment(fragment.viewModel, BenefitOptOutListener(fragment))
            .show(fragment.requireActivity().supportFragmentManager, "OptedOutDialog")
    }
}
