/*
 * Shows the screen for managing ACH transfer recipients. It builds its view binding by hand, fills
 * a RecyclerView through RecipientsAdapter, and lets the activity-scoped ReimbursementViewModel
 * load and delete recipients. Control leaves through listener objects: RecipientActionHandler for
 * rows, plus handlers for the back button, add button and swipe refresh. Results come back through
 * five LiveData observers tied to the view lifecycle. Each onResume hides the list and asks the
 * view model for recipients again, and the progress dialog exists only between onStart and onStop.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.callbacks2.RecipientsRefreshListener
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.ACHTransfersActivity
import app.databinding.ManageRecipientsBinding
import app.databinding.ToolbarBinding
import app.dialogs.ProgressDialog
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.listeners2.ClickActionHandler
import app.listeners2.MultiClickHandler
import app.listeners2.ProgressDialogToggle
import app.listeners2.RecipientsErrorHandler
import app.listeners2.RecipientsListUpdater
import app.listeners2.RecipientsScrollListener
import app.listeners2.RecipientsStateHandler
import app.listeners2.SuccessDialogAction
import app.reimbursement2.ReimbursementViewModel

class ManageRecipientsFragment : BaseFragment<ViewBinding>() {
    /**
     * Obtained with activityViewModels, so the host activity and its other fragments share this
     * instance, and it outlives this fragment.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // machinery adds the view itself.
        val view = inflater.inflate(R.layout.fragment_manage_recipients, container, false)

        // Every required child must be present; the first missing one aborts binding
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val addRecipientBtn = ViewBindings.findChildViewById<Button>(view, R.id.addRecipientBtn)
            ?: missingView(R.id.addRecipientBtn)
        val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView)
            ?: missingView(R.id.errorComposeView)
        val noHistoryGrp = ViewBindings.findChildViewById<Group>(view, R.id.noHistoryGrp)
            ?: missingView(R.id.noHistoryGrp)
        // These three empty-state views are only checked for presence; the binding built below
        // does not keep them.
        ViewBindings.findChildViewById<ImageView>(view, R.id.noRecipientsImg)
            ?: missingView(R.id.noRecipientsImg)
        ViewBindings.findChildViewById<TextView>(view, R.id.noRecipientsMsgTv)
            ?: missingView(R.id.noRecipientsMsgTv)
        ViewBindings.findChildViewById<TextView>(view, R.id.noRecipientsTitleTv)
            ?: missingView(R.id.noRecipientsTitleTv)
        val recipientsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recipientsRv)
            ?: missingView(R.id.recipientsRv)
        val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh)
            ?: missingView(R.id.refresh)
        val shimmerViewContainer =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_view_container)
                ?: missingView(R.id.shimmer_view_container)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        // The included toolbar gets its own binding, which supplies the toolbarTitleText and
        // backButton used in onViewCreated.
        val toolbarBinding = ToolbarBinding.bind(toolbar)

        // The inflated root must be a LinearLayout or this cast throws ClassCastException, and the
        // arguments must follow the ManageRecipientsBinding constructor order.
        return ManageRecipientsBinding(
            view as LinearLayout,
            addRecipientBtn,
            errorComposeView,
            noHistoryGrp,
            recipientsRv,
            refresh,
            shimmerViewContainer,
            toolbarBinding
        )
    }



    /**
     * Both are lateinit: adapter is set in onViewCreated and progressDialog in onStart, so reading
     * either one earlier throws UninitializedPropertyAccessException; adapter is created only if
     * the binding is non-null.
     */
    lateinit var adapter: RecipientsAdapter
    lateinit var progressDialog: ProgressDialog

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Swaps the list, add button and empty-state group for a Compose ErrorScreen. A null heading
     * or body is passed through unchanged, and dismissing runs the error's onDismiss callback only
     * when one is set. Does nothing while the binding is null.
     */
    fun showErrorState(e: AppError, errorHeading: String?, errorBody: String?) {
        (binding as ManageRecipientsBinding?)?.apply {
            recipientsRv.isVisible = false
            addRecipientBtn.isVisible = false
            noHistoryGrp.isVisible = false
            errorComposeView.isVisible = true
            errorComposeView.setContent {
                ErrorScreen(
                    errorMessage = errorBody,
                    errorTitle = errorHeading,
                    onDismiss = { e.onDismiss?.invoke() }
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the lateinit component fails fast if the activity has not set it up
        (requireActivity() as ACHTransfersActivity).achTransfersComponent
    }

    /**
     * Runs on every return to the screen, so the recipients are reloaded each time rather than
     * only on first display.
     */
    override fun onResume() {
        super.onResume()
        (binding as ManageRecipientsBinding?)?.apply {
            recipientsRv.isVisible = false
        }
        viewModel.loadMoreRecipients(true)
    }

    override fun onStart() {
        super.onStart()
        // A new dialog is created on each start, because onStop dismisses the previous one.
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ManageRecipientsBinding?)?.apply {
            toolbar.toolbarTitleText.setText(R.string.manage_recipients)
        }
        (binding as ManageRecipientsBinding?)?.apply {
            // Manage mode gives each row a delete button and a make-payment icon. Their events go
            // through RecipientActionHandler back to this fragment's view model and nav
            // controller.
            val recipientActionHandler = RecipientActionHandler(this@ManageRecipientsFragment)
            adapter = RecipientsAdapter(recipientActionHandler, "type_manage_recipient")
            (binding as ManageRecipientsBinding?)?.apply {
                recipientsRv.addOnScrollListener(RecipientsScrollListener(this@ManageRecipientsFragment))
                recipientsRv.adapter = adapter
            }
            recipientsRv.adapter = adapter
        }
        (binding as ManageRecipientsBinding?)?.apply {
            toolbar.backButton.setOnClickListener(ClickActionHandler(this@ManageRecipientsFragment, 0))
            addRecipientBtn.setOnClickListener(MultiClickHandler(this@ManageRecipientsFragment, 0))
            refresh.setOnRefreshListener(RecipientsRefreshListener(this, this@ManageRecipientsFragment))
        }
        (binding as ManageRecipientsBinding?)?.apply {
            // Because the observers are bound to viewLifecycleOwner, they detach when the view is
            // destroyed. The next onViewCreated then registers them afresh instead of piling up
            // duplicates.
            viewModel.refreshLiveData.observe(viewLifecycleOwner, ProgressDialogToggle(this@ManageRecipientsFragment))
            viewModel.messageLiveData.observe(viewLifecycleOwner, SuccessDialogAction(this, this@ManageRecipientsFragment))
            viewModel.recipientsLiveData.observe(viewLifecycleOwner, RecipientsListUpdater(this, this@ManageRecipientsFragment))
            viewModel.errorLiveData.observe(viewLifecycleOwner, RecipientsErrorHandler(this@ManageRecipientsFragment))
            viewModel.uiState.observe(viewLifecycleOwner, RecipientsStateHandler(this@ManageRecipientsFragment))
        }
    }
}
