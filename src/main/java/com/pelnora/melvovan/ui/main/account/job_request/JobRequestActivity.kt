/*
 * Drives the job-request screen from JobRequestViewModel. onCreate builds the factory, wires the
 * toolbar, list and pull-to-refresh, observes four LiveData streams through handler classes and
 * starts the first fetch. The adapter reports row, accept and decline taps back through the
 * Callbacks methods here. Accept and decline first show a yes/no dialog whose listener carries the
 * request id.
 */
package com.pelnora.melvovan.ui.main.account.job_request

import ui.callbacks.RefreshDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityJobRequestBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.JobRequest
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import javax.inject.Inject
import ui.callbacks.ApproveListener
import ui.callbacks.ClickDispatcher
import ui.callbacks.ErrorHandler
import ui.callbacks.JobRequestListHandler
import ui.callbacks.JobRequestStateHandler
import ui.callbacks.JobRequestViewModel
import ui.callbacks.NavigateToMainHandler
import ui.callbacks.RejectListener

/**
 * Job requests for EN nurses: lists them and lets the nurse accept or decline each one after a
 * confirmation. Accepting returns to the main screen; declining reloads the list.
 */
class JobRequestActivity : BaseActivity(), JobRequestAdapter.Callbacks {

    /**
     * Assigned by hand in onCreate from the home graph's service map.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The delegate reads factory only on first access, so nothing may touch viewModel before
     * factory is set.
     */
    val viewModel: JobRequestViewModel by viewModels { factory }
    lateinit var binding: ActivityJobRequestBinding
    lateinit var adapter: JobRequestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set first, before anything in onCreate reads viewModel.
        factory = appComponent.homeComponentFactory().create().createServiceMap()
        super.onCreate(savedInstanceState)
        binding = ActivityJobRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle(this, binding.include, R.string.job_requests)
        binding.include.backButton.setOnClickListener(ClickDispatcher(this, 0))

        adapter = JobRequestAdapter(this)
        binding.jobRequestRv.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(RefreshDispatcher(0, binding, this))

        viewModel.state.observe(this, JobRequestStateHandler(this))
        viewModel.jobRequestsLiveData.observe(this, JobRequestListHandler(this))
        viewModel.errorLiveData.observe(this, ErrorHandler(this))
        viewModel.actionResponseLiveData.observe(this, NavigateToMainHandler(this))
        // Initial load; pull to refresh triggers later ones through RefreshDispatcher.
        viewModel.fetchJobRequests()
    }

    /** Opens a chat with the facility about the request. */
    override fun onItemClick(jobRequest: JobRequest) {
        // The facility id and the request's shown details travel as extras; conversation_type
        // marks the chat as being about a job request.
        startActivity(
            Intent(this, MessageCenterActivity::class.java)
                .putExtra("conversation_type", "JOB_REQUEST")
                .putExtra("extra_details", jobRequest.getShowDetails())
                .putExtra("type_facility_id", jobRequest.facilityId)
        )
    }

    override fun onActionClick(jobRequest: JobRequest) {
        // Nothing is sent until the nurse taps yes; ApproveListener gets only the request id.
        ErrorDialog(
            this, R.string.job_requests, getString(R.string.shift_request_accept_conf, jobRequest.facility),
            R.string.yes, R.string.no, R.drawable.ic_question, ApproveListener(this, jobRequest.id)
        ).show()
    }

    override fun onSecondaryClick(jobRequest: JobRequest) {
        // Same dialog with the decline text; RejectListener gets the request id.
        ErrorDialog(
            this, R.string.job_requests, getString(R.string.shift_request_decline_conf, jobRequest.facility),
            R.string.yes, R.string.no, R.drawable.ic_question, RejectListener(this, jobRequest.id)
        ).show()
    }

    /**
     * Swaps the details layout for the error screen. A null title shows as empty, and the button
     * does nothing when the error carries no retry.
     */
    override fun onFailure(error: ApiError, message: String?, title: String?) {
        binding.detailsLayout.visibility = View.GONE
        binding.errorComposeView.visibility = View.VISIBLE
        binding.errorComposeView.setContent {
            ErrorScreen(title.orEmpty(), message) { error.retry?.invoke() }
        }
    }
}
