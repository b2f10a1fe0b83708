/*
 * Shows the details of one payment. onAttach takes a ViewModel factory from the host activity's
 * component, and createBinding inflates the layout and builds the binding by hand. onViewCreated
 * then passes the navigation argument paymentId to the view model, attaches a pull-to-refresh
 * listener and three LiveData observers, and starts the load. The observers call back into
 * showError and setDetailsVisible to switch between the error screen and the detail sections.
 * factory must be set before viewModel is first read, and paymentId must be set before
 * loadPaymentDetails runs.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.payment_details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PaymentDetailsBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.PaymentsActivity
import androidx.core.content.ContextCompat
import app.paymentdetails.PaymentDetailsArgs
import app.paymentdetails.PaymentDetailsBinder
import app.paymentdetails.PaymentDetailsViewModel
import app.paymentdetails.PaymentErrorHandler
import app.paymentdetails.PaymentStateObserver
import app.paymentdetails.RefreshListener
import androidx.viewbinding.ViewBindings

class PaymentDetailsFragment: BaseFragment<PaymentDetailsBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigns factory, which the lazy viewModel delegate reads on first access in onViewCreated.
     * Throws ClassCastException if the host activity is not PaymentsActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as PaymentsActivity).homeComponent
            .createServiceMap().let { factory = it }
    }

    // Inflates with the fragment's own layoutInflater and binds every required child view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentDetailsBinding {
        // attachToRoot is false, so container only supplies layout params and the caller attaches
        // the returned view.
        val view = layoutInflater.inflate(R.layout.fragment_payment_details, container, false)
        val amountTv = view.requireChild<TextView>(R.id.amountTv)
        val dateTv = view.requireChild<TextView>(R.id.dateTv)
        val deductionsRv = view.requireChild<RecyclerView>(R.id.deductionsRv)
        val deductionsTv = view.requireChild<TextView>(R.id.deductionsTv)
        val detailsLayout = view.requireChild<LinearLayout>(R.id.detailsLayout)
        val errorComposeView = view.requireChild<ComposeView>(R.id.errorComposeView)
        // The result is discarded, but the lookup still throws if grossPayLayout is missing, so
        // the layout must keep this view.
        view.requireChild<LinearLayout>(R.id.grossPayLayout)
        val grossPayTv = view.requireChild<TextView>(R.id.grossPayTv)
        // Discarded lookup; it only checks that hourLabelsLl exists.
        view.requireChild<LinearLayout>(R.id.hourLabelsLl)
        val hoursAndEarningsTv = view.requireChild<TextView>(R.id.hoursAndEarningsTv)
        val netPayTv = view.requireChild<TextView>(R.id.netPayTv)
        // Discarded lookup; it only checks that overtimeTv exists.
        view.requireChild<TextView>(R.id.overtimeTv)
        val refresh = view.requireChild<SwipeRefreshLayout>(R.id.refresh)
        val reimbursementLayout = view.requireChild<LinearLayout>(R.id.reimbursementLayout)
        val reimbursementTv = view.requireChild<TextView>(R.id.reimbursementTv)
        val shiftHistoryLl = view.requireChild<LinearLayout>(R.id.shiftHistoryLl)
        // The lookups of shiftHoursTv and shiftPayTv are kept only for their existence check.
        view.requireChild<TextView>(R.id.shiftHoursTv)
        view.requireChild<TextView>(R.id.shiftPayTv)
        val shimmerViewContainer = view.requireChild<ShimmerFrameLayout>(R.id.shimmer_view_container)
        val taxesRv = view.requireChild<RecyclerView>(R.id.taxesRv)
        val taxesTv = view.requireChild<TextView>(R.id.taxesTv)
        val titleTv = view.requireChild<TextView>(R.id.titleTv)
        val top2Layout = view.requireChild<ConstraintLayout>(R.id.top2Layout)
        val top3Layout = view.requireChild<LinearLayout>(R.id.top3Layout)
        val topLayout = view.requireChild<LinearLayout>(R.id.topLayout)
        // The root must be a ConstraintLayout or this cast throws. The arguments are positional,
        // so their order must match PaymentDetailsBinding's constructor.
        return PaymentDetailsBinding(
            view as ConstraintLayout, amountTv, dateTv, deductionsRv, deductionsTv, detailsLayout,
            errorComposeView, grossPayTv, hoursAndEarningsTv, netPayTv, refresh, reimbursementLayout,
            reimbursementTv, shiftHistoryLl, shimmerViewContainer, taxesRv, taxesTv, titleTv,
            top2Layout, top3Layout, topLayout
        )
    }

    // Looks up a required child view and fails with its resource name when it is missing.
    private inline fun <reified T : View> View.requireChild(id: Int): T {
        val child: View? = ViewBindings.findChildViewById(this, id)
        // T is reified, so a view of the wrong type fails here with ClassCastException rather than
        // later at use.
        return child as T? ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSurfaceVariant))
            // Reading viewModel here creates it lazily through factory. paymentId is set before
            // loadPaymentDetails so the load targets this payment.
            viewModel.paymentId = args.paymentId
        }
        // The listener is handed the current binding and this fragment.
        binding?.refresh?.setOnRefreshListener(
            RefreshListener(binding!!, this)
        )

        // The observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // re-added on recreation without piling up.
        viewModel.errorEvent.observe(viewLifecycleOwner, PaymentErrorHandler(this))
        viewModel.state.observe(viewLifecycleOwner, PaymentStateObserver(this))
        viewModel.paymentDetails.observe(
            viewLifecycleOwner, PaymentDetailsBinder(this)
        )

        // Starts the fetch only after paymentId and every observer are in place.
        viewModel.loadPaymentDetails()

    }

    lateinit var factory: ViewModelProvider.Factory
    /**
     * The viewModels lambda reads factory on first access, so touching viewModel before onAttach
     * throws UninitializedPropertyAccessException.
     */
    val viewModel: PaymentDetailsViewModel by viewModels { factory }
    /**
     * Reads the fragment's arguments bundle lazily; paymentId comes from here.
     */
    private val args: PaymentDetailsArgs by navArgs()

    /**
     * Swaps detailsLayout for the Compose error screen. title and description pass through as
     * given, even when null. Retry calls e.onRetry and does nothing when it is null.
     */
    fun showError(e: ApiError, description: String?, title: String?) {
        binding?.run {
            errorComposeView.isVisible = true
            detailsLayout.isVisible = false

            // Each call replaces the earlier composition, so only the latest error is shown.
            errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    description = description,
                    onRetry = { e.onRetry?.invoke() },
                )
            }
        }
    }


    /** setDetailsVisible under the name the binder and state observer call. */
    fun setDetailsShown(visibility: Boolean) = setDetailsVisible(visibility)

    /**
     * Toggles eight sections together. detailsLayout, reimbursementLayout and shiftHistoryLl are
     * not touched, so setDetailsVisible(true) alone does not undo showError's hiding of
     * detailsLayout.
     */
    fun setDetailsVisible(visibility: Boolean) {
        binding?.run {
            topLayout.isVisible = visibility
            hoursAndEarningsTv.isVisible = visibility
            top2Layout.isVisible = visibility
            deductionsTv.isVisible = visibility
            deductionsRv.isVisible = visibility
            taxesTv.isVisible = visibility
            taxesRv.isVisible = visibility
            top3Layout.isVisible = visibility
        }
    }
}
