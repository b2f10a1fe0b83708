/*
 * Handles clicks for three screens by casting its two untyped arguments according to the integer
 * type: 0 passes an opted benefit's benefitId and planOptedId to the adapter's listener, 1 reads
 * the government ID field and asks the KYC view model to upload it, and any other value posts one
 * trigger chosen by the shifts pager's current page. Each type must be built with matching
 * argument types, or the casts throw ClassCastException on click.
 */
package app.banking.benefits

import android.view.View
import com.pelnora.melvovan.data.model.OptedBenefits
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitsAdapter
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import app.databinding.KycFragmentBinding
import app.databinding.ShiftsBinding

class BenefitClickDispatcher(private val type: Int, private val arg1: Any, private val arg2: Any) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val adapter = arg1 as OptedBenefitsAdapter
        val item = arg2 as OptedBenefits
        adapter.listener.onBenefitClick(item.benefitId, item.planOptedId)
      }
      1 -> {
        val kycLyt = arg1 as KycFragmentBinding
        val fragment = arg2 as KycGovtDocsFragment
        // Dashes are stripped, so "12-34-56" is sent as "123456"; the !! throws if the layout has
        // no edit text.
        val govtId = kycLyt.govtIdLayout.editText!!.text.toString().replace("-", "")
        fragment.viewModel.uploadDocument(
          govtDocType = govtId
        )
      }
      else -> {
        val binding = arg1 as ShiftsBinding
        val fragment = arg2 as ShiftsFragment
        // Page 0 posts searchTrigger, page 1 posts filterTrigger, and any other page posts
        // locationTrigger.
        val adapterPosition = binding.viewPager.currentItem
        if (adapterPosition == 0) {
          fragment.viewModel.searchTrigger.postValue(Unit)

        } else if (adapterPosition == 1) {
          fragment.viewModel.filterTrigger.postValue(Unit)

        } else {
          fragment.viewModel.locationTrigger.postValue(Unit)
        }
      }
    }
  }
}

/** The shifts tab pager, as the dispatcher reads it. */
private val ShiftsBinding.viewPager get() = shiftViewPager
