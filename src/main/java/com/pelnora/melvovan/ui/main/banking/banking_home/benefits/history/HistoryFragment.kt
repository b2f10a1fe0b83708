/*
 * Shows the benefit history list inside the benefits home screen and shares the parent fragment's
 * view model. On attach it takes a provider of paging configuration from the host activity's
 * component. Each resume pushes a fresh value from that provider into the view model's query, and
 * paged results, observed on the view lifecycle, go to a lifecycle action. Load states go to a
 * state observer, and the helpers here switch between the shimmer, error and list views.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.base.BaseFragment
import app.benefits.BenefitsViewModel
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsHomeFragment
import app.network.error.ApiError
import app.network.error.ErrorScreen
import component.BenefitsComponentImpl
import app.databinding.FragmentHistoryBinding
import app.history.ConfigEntry
import javax.inject.Provider
import app.dialogs.ErrorDialog
import app.ui.history.EmptyDialogListener
import app.ui.history.HistoryLifecycleAction
import app.ui.history.HistoryStateObserver

class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {
    lateinit var adapter: BenefitsHistoryAdapter
    lateinit var pagingSourceProvider: Provider<ConfigEntry>
    /**
     * This is lazy because parentFragment is only set once the fragment is attached, and the cast
     * throws if the parent is not a BenefitsHomeFragment.
     */
    val viewModel: BenefitsViewModel by lazy { (parentFragment as BenefitsHomeFragment).viewModel }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHistoryBinding =
        FragmentHistoryBinding.inflate(layoutInflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host to be a BenefitsActivity. Otherwise the cast throws here.
        pagingSourceProvider =
            (requireActivity() as BenefitsActivity).benefitsComponent.benefitsHistoryRepository
    }

    override fun onResume() {
        super.onResume()
        // A new value is taken from the provider and assigned on every resume, not only the first
        // one.
        val pagingSource = pagingSourceProvider.get()
        viewModel.eligiblePagingQuery.value = pagingSource
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            adapter = BenefitsHistoryAdapter(HistoryNavigationListener(this@HistoryFragment))
            adapter.addLoadStateListener(HistoryStateObserver(this@HistoryFragment, this))
            historyRv.adapter = adapter
            historyRv.setHasFixedSize(true)

            // Pull-to-refresh reloads the paged data through the adapter instead of replacing the
            // query.
            swipeRefresh.setOnRefreshListener {
                adapter.refresh()
            }
        }
        binding?.apply {
            val lifecycleHistoryAction = HistoryLifecycleAction(this@HistoryFragment)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // even while the fragment itself lives on.
            viewModel.eligibleBenefitsPaged.observe(viewLifecycleOwner, lifecycleHistoryAction)
        }
    }

    fun showErrorContent(error: ApiError, message: String, title: String) {
        binding?.apply {
            errorComposeView.apply {
                isVisible = true
                setContent {
                    // Retry calls the ApiError's own retry action and does nothing if it has none.
                    ErrorScreen(errorTitle = title, error = message) {
                        error.retry?.invoke()
                    }
                }
            }
        }
    }

    fun showLoading() {
        binding?.apply {
            if (errorComposeView.isVisible) {
                errorComposeView.isVisible = false
            }
            shimmerViewContainer.isVisible = true
            historyRv.isVisible = false
            noBenefitsLV.isVisible = false
            shimmerViewContainer.startShimmer()
        }
    }

    companion object {
        /**
         * Uses the single-row shimmer, which is separate from the full-screen shimmerViewContainer
         * that showLoading uses, and does nothing once the binding is gone.
         */
        fun showShimmer(frag: HistoryFragment) {
            frag.binding?.singleViewShimmer?.apply {
                isVisible = true
                startShimmer()
            }
        }

        /**
         * The fragment must be attached because requireContext throws otherwise; the dialog's
         * button gets an EmptyDialogListener.
         */
        fun showErrorDialog(frag: HistoryFragment, errorMessage: String) {
            ErrorDialog(
                frag.requireContext(),
                titleId = R.string.error,
                drawableId = R.drawable.ic_red_cross,
                rightButtonTextId = R.string.close,
                buttonClickListener = EmptyDialogListener(),
                subTitleText = errorMessage
            ).show()
        }


    }
}
