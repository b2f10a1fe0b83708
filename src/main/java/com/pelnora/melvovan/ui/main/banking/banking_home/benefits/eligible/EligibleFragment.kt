/*
 * Shows the user's eligible benefits in a paged RecyclerView, using a view model that belongs to
 * the parent BenefitsHomeFragment. onAttach takes a provider from the BenefitsActivity component,
 * and each onResume writes a value from it into the view model's query. onViewCreated wires the
 * adapter, its load-state observer, pull-to-refresh and an observer of the paged data. The
 * fragment passes itself to these helper classes and exposes methods that switch between the
 * shimmer, list, no-benefits and error views.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.base.BaseFragment
import app.benefits.BenefitsViewModel
import javax.inject.Provider
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsHomeFragment
import app.databinding.EligibleBinding
import app.dialogs.ErrorDialog
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.history.ConfigCache
import app.benefits.eligible.EligibleLifecycleObserver
import app.benefits.eligible.EligibleRefreshListener
import app.benefits.eligible.EligibleStateObserver
import app.benefits.eligible.NoOpDialogCallbacks

class EligibleFragment : BaseFragment<EligibleBinding>() {
  /**
   * Resolved on first access, so the fragment shares the parent's view model; a parent that is not
   * a BenefitsHomeFragment throws ClassCastException there.
   */
  val viewModel: BenefitsViewModel by
      lazy { (parentFragment as BenefitsHomeFragment).viewModel }

  lateinit var adapter: EligibleBenefitsAdapter
  /**
   * Assigned in onAttach, which always runs before onResume reads it.
   */
  lateinit var pagingSourceProvider: Provider<ConfigCache>

  companion object {
    const val DEFAULT_INDEX: Int = 0

    // requireContext throws if the fragment is not attached, so call this only while attached.
    fun showErrorDialog(eligibleFragment: EligibleFragment, s: String) {
      ErrorDialog(
              context = eligibleFragment.requireContext(),
              title = R.string.error,
              ctaMessage = R.string.close,
              errorIcon = R.drawable.ic_red_cross,
              dialogCallbacks = NoOpDialogCallbacks(),
              text = s
          )
          .show()
    }

    fun showShimmer(eligibleFragment: EligibleFragment) {
      // Does nothing while binding is null.
      eligibleFragment.binding?.let {
        it.singleViewShimmer.visibility = View.VISIBLE
        it.singleViewShimmer.startShimmer()
      }
    }
  }

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): EligibleBinding {
    return EligibleBinding.inflate(layoutInflater, group, false)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The paging source comes from the hosting activity's component.
    pagingSourceProvider =
        (requireActivity() as BenefitsActivity).benefitsComponent()
            .pagingSourceProvider
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, including returns from other screens, so the query is set again each
    // time.
    viewModel.optedPagingQuery.value = pagingSourceProvider.get()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
      super.onViewCreated(view, bundle)

      binding?.let { b ->
          adapter = EligibleBenefitsAdapter(BenefitClickListener(this@EligibleFragment))
          adapter.addLoadStateListener(EligibleStateObserver(this@EligibleFragment, b))

          b.eligibleRv.adapter = adapter
      }

      binding?.let { b ->
          b.swipeRefresh.setOnRefreshListener(
                  EligibleRefreshListener(
                          fragment = this@EligibleFragment,
                          binding = b
                  )
          )
      }

      binding?.let {
          // Tied to viewLifecycleOwner so updates stop once the view is destroyed, even while the
          // fragment lives on.
          viewModel.optedBenefitsPaged.observe(
                  viewLifecycleOwner,
                  EligibleLifecycleObserver(this@EligibleFragment)
          )
      }
  }

  fun showLoading() {
    binding?.let { b ->
      if (b.errorComposeView.isVisible) b.errorComposeView.visibility = View.GONE
      b.shimmerViewContainer.visibility = View.VISIBLE
      b.eligibleRv.visibility = View.GONE
      b.noBenefitsLV.visibility = View.GONE
      b.shimmerViewContainer.startShimmer()
    }
  }

    fun showErrorCompose(
            error: AppError,
            message: String,
            title: String,
    ) {
        binding?.let {
            val errorView = it.errorComposeView
            errorView.visibility = View.VISIBLE
            // setContent replaces any earlier content, so only the latest error is shown.
            errorView.setContent {
                ErrorScreen(
                        title = title,
                        message = message,
                        ErrorActionHandler(error)
                )
            }
        }
    }
}
