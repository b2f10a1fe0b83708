/*
 * Shows a cancellable bottom sheet that lists payment recipients from the activity-scoped
 * ReimbursementViewModel, with search and an add-recipient button. onViewCreated builds the list
 * adapter and wires the click and search listeners before subscribing to the view model's
 * LiveData, and each handler receives this fragment. Recipients are reloaded on every resume. A
 * fresh ProgressDialog is created on each start and dismissed on each stop, so progressDialog is
 * set only from the first onStart onward. inflateBinding checks that every required child exists
 * before it builds the binding.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment

import norvilix.ErrorDialogHandler
import norvilix.LoadingStateHandler
import norvilix.ProgressDialogObserver
import norvilix.RecipientListObserver
import norvilix.RecipientScrollListener
import norvilix.RecipientSearchListener
import norvilix.RecipientSelectListener
import norvilix.SuccessDialogLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBottomSheetFragment
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.RecipientsAdapter
import app.databinding.MakePaymentBinding
import app.dialogs.ProgressDialog
import app.chat.attachment.PaymentClickListener
import app.reimbursement2.ReimbursementViewModel

class MakePaymentBottomSheetFragment : BaseBottomSheetFragment<MakePaymentBinding>() {
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for it shares the
     * same instance and its state.
     */
    val viewModel by activityViewModels<ReimbursementViewModel>()
    /**
     * Assigned in setupRecyclerView, with a new instance each time the view is created, and
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecipientsAdapter
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not once, so the list is requested again whenever the sheet
        // comes back to the foreground.
        viewModel.loadRecipients()
    }

    override fun onStart() {
        super.onStart()
        // Each start replaces the field with a new dialog, and the previous one was already
        // dismissed in onStop.
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        // onStop always follows onStart, so the lateinit field has been assigned by the time it is
        // read here.
        progressDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view, cancelable = true, dismissOnOutsideClick = true)
        setupRecyclerView()
        setupUI()
        // Observers are registered last, after the adapter and listeners exist.
        observeLiveData()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MakePaymentBinding {
        val view = inflater.inflate(R.layout.fragment_make_payment_bottom_sheet, container, false)
        // Every required child is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.addRecipientBtn
        run {
            val addRecipientBtn = ViewBindings.findChildViewById<Button>(view, R.id.addRecipientBtn) ?: return@run
            missingId = R.id.noHistoryGrp
            val noHistoryGrp = ViewBindings.findChildViewById<Group>(view, R.id.noHistoryGrp) ?: return@run
            missingId = R.id.noRecipientsImg
            // These three views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.noRecipientsImg) ?: return@run
            missingId = R.id.noRecipientsMsgTv
            ViewBindings.findChildViewById<TextView>(view, R.id.noRecipientsMsgTv) ?: return@run
            missingId = R.id.noRecipientsTitleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.noRecipientsTitleTv) ?: return@run
            missingId = R.id.recipientsRv
            val recipientsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recipientsRv) ?: return@run
            missingId = R.id.searchView
            val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView) ?: return@run
            missingId = R.id.shimmer_view_container
            val shimmerViewContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_view_container) ?: return@run
            // Inline run makes this return leave inflateBinding, so the error path below runs only
            // after a lookup failed.
            return MakePaymentBinding(
                view as LinearLayout,
                addRecipientBtn,
                noHistoryGrp,
                recipientsRv,
                searchView,
                shimmerViewContainer
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun setupRecyclerView() {
        binding?.apply {
            // Assigns the fragment's adapter field, the same instance that is attached to
            // recipientsRv just below. "type_make_payment" is passed to the adapter as given.
            adapter = RecipientsAdapter(
                RecipientSelectListener(this@MakePaymentBottomSheetFragment),
                "type_make_payment"
            )
            binding?.recipientsRv?.apply {
                addOnScrollListener(RecipientScrollListener(this@MakePaymentBottomSheetFragment))
                adapter = this@MakePaymentBottomSheetFragment.adapter
            }
            recipientsRv.adapter = adapter
        }
    }

    /**
     * The binding label lets this@binding hand the MakePaymentBinding, not the view model, to
     * handlers. Observers tied to viewLifecycleOwner are removed when the sheet's view is
     * destroyed.
     */
    private fun observeLiveData() = binding?.apply binding@{
        viewModel.apply {

            refreshLiveData.observe(viewLifecycleOwner, ProgressDialogObserver(this@MakePaymentBottomSheetFragment))
            messageLiveData.observe(viewLifecycleOwner, SuccessDialogLauncher(this@binding, this@MakePaymentBottomSheetFragment))
            recipientsLiveData.observe(viewLifecycleOwner, RecipientListObserver(this@binding, this@MakePaymentBottomSheetFragment))
            errorLiveData.observe(viewLifecycleOwner, ErrorDialogHandler(this@MakePaymentBottomSheetFragment))
            uiState.observe(viewLifecycleOwner, LoadingStateHandler(this@MakePaymentBottomSheetFragment))
        }
    }

    private fun setupUI() {
        binding?.apply {
            addRecipientBtn.setOnClickListener(PaymentClickListener(this@MakePaymentBottomSheetFragment, 1))
            // The search listener gets the binding as well as the fragment, while the add button's
            // listener gets only the fragment and the value 1.
            searchView.setOnQueryTextListener(RecipientSearchListener(this, this@MakePaymentBottomSheetFragment))

        }
    }

}
