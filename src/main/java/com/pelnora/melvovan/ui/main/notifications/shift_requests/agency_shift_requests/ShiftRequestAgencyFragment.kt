/*
 * Lists agency shift requests from the activity-scoped NotificationsViewModel, which it shares
 * with the other notification screens. onViewCreated wires the list, paging scroll listener and
 * refresh controls, registers six observers that carry state, results, loading, messages, errors
 * and forced updates back into the view, then starts the first load. Accept and decline put the
 * request into the view model before a confirmation dialog, whose callback receives only the
 * action and id. A failed call swaps the list for a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ShiftRequestAgencyBinding
import app.dialogs.ErrorDialog
import app.dialogs.ProgressDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.notifications.NotificationsViewModel
import app.shiftrequest.actions.AgencyShiftRequestScrollListener
import app.shiftrequest.actions.MessageSuccessLambda
import app.shiftrequest.actions.NavigateClickListener
import app.shiftrequest.actions.ProgressDialogLambda
import app.shiftrequest.actions.ShiftRequestActionCallback
import app.shiftrequest.actions.ShiftRequestErrorHandler
import app.shiftrequest.actions.ShiftRequestStateLambda
import app.shiftrequest.actions.ShiftRequestsLoadedLambda
import app.shiftrequest.actions.VersionUpdateHandler
import app.ui.base.BaseFragment
import app.ui.callbacks.CameraSwitchClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity

/**
 * Shift requests of agency nurses (notifications_nav's shiftRequestAgencyFragment): the pending
 * requests, paged, each accepted or declined after a confirmation. It shares NotificationsActivity's
 * view model.
 */
class ShiftRequestAgencyFragment : BaseFragment<ShiftRequestAgencyBinding>(), AgencyShiftRequestAdapter.Listener {

    /**
     * Without the rename the property's getter would be getViewModel(), clashing on the JVM with
     * the explicit function below; this frees that name.
     */
    @get:JvmName("notificationsViewModel")
    val viewModel: NotificationsViewModel by activityViewModels()
    /**
     * Created in onViewCreated and handed to the RecyclerView there.
     */
    lateinit var adapter: AgencyShiftRequestAdapter
    /**
     * Created before the binding check in onViewCreated, so it exists even when the view is gone.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Two more accessors that return the same shared instance as the property.
     */
    fun viewModel() = viewModel
    fun getViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ShiftRequestAgencyBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressDialog(requireContext())
        // Without a view there is nothing to wire; the observers and the first load are skipped
        // too.
        val binding = binding ?: return
        binding.toolbar.tvTitle.text = getString(R.string.shift_requests)
        binding.toolbar.backButton.setOnClickListener(NavigateClickListener(this, 0))
        adapter = AgencyShiftRequestAdapter(this)
        binding.shiftRequestRv.adapter = adapter
        binding.shiftRequestRv.addOnScrollListener(AgencyShiftRequestScrollListener(binding, this))
        binding.refreshTv.setOnClickListener(CameraSwitchClickListener(1, binding, this))
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once and is not tied to the request's outcome.
            binding.swipeRefresh.isRefreshing = false
            viewModel.loadShiftRequests(true)
        }

        // Observers bound to the view's lifecycle are dropped when the view is destroyed, so a
        // recreated view does not get a second set.
        viewModel.uiState.observe(viewLifecycleOwner, ShiftRequestStateLambda(this))
        viewModel.shiftRequests.observe(viewLifecycleOwner, ShiftRequestsLoadedLambda(binding, this))
        viewModel.loading.observe(viewLifecycleOwner, ProgressDialogLambda(this))
        viewModel.message.observe(viewLifecycleOwner, MessageSuccessLambda(this))
        viewModel.error.observe(viewLifecycleOwner, ShiftRequestErrorHandler(this))
        viewModel.updateMandatory.observe(viewLifecycleOwner, VersionUpdateHandler(this))
        // The first load runs only after every observer is registered.
        viewModel.loadShiftRequests(true)
    }

    override fun onStop() {
        super.onStop()
        // Guards against reading the lateinit field if the fragment stops before onViewCreated has
        // run.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
    }

    override fun accept(shiftRequest: ShiftRequest) {
        // Stored in the shared view model because the prompt hands on only the id and the action.
        viewModel.shiftRequest = shiftRequest
        showShiftRequestPrompt(shiftRequest.id, "accept")
    }

    override fun decline(shiftRequest: ShiftRequest) {
        viewModel.shiftRequest = shiftRequest
        showShiftRequestPrompt(shiftRequest.id, "decline")
    }

    /** A request's chat with its agency. */
    override fun onItemClick(shiftRequest: ShiftRequest) {
        // The message center gets the conversation type, the request's shift details and its
        // agency id.
        startActivity(Intent(requireContext(), MessageCenterActivity::class.java)
            .putExtra("conversation_type", "SHIFT_REQUEST")
            .putExtra("extra_details", shiftRequest.showShiftDetails)
            .putExtra("type_agency_id", shiftRequest.agencyId))
    }

    /** Asks to confirm the answer ("accept", "decline", or "prompt" for an accept the server queried). */
    fun showShiftRequestPrompt(requestId: String, action: String) {
        // The plural for one shift, used as the format argument of the confirmation text.
        val count = resources.getQuantityString(R.plurals.shift_number_placeholder, 1, 1)
        // Only "decline" picks the decline text; "accept" and "prompt" both show the accept text.
        // For example, action "prompt" gives shift_request_accept_conf with the one-shift count.
        ErrorDialog(
            context = requireContext(),
            errorImage = R.drawable.ic_question,
            noCta = R.string.close,
            yesCta = R.string.yes,
            message = getString(if (action == "decline") R.string.shift_request_decline_conf else R.string.shift_request_accept_conf, count),
            listener = ShiftRequestActionCallback(this, action, requestId),
            secondaryCtaBackground = true
        ).show()
    }

    /** Shows the error screen in place of the list; its button retries the failed call. */
    fun showError(error: ApiError, message: String?, status: String?) {
        val binding = binding ?: return
        binding.shiftRequestRv.visibility = View.GONE
        binding.errorComposeView.visibility = View.VISIBLE
        binding.errorComposeView.setContent {
            // A null status shows as an empty title. When the error has no retry, the button does
            // nothing.
            ErrorScreen(status.orEmpty(), message) { error.retry?.invoke() }
        }
    }
}
