package com.pelnora.melvovan.ui.main.account.facility_details

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.databinding.ActivityFacilityOrAgencyDetailsBinding
import app.dialogs.ProgressDialog
import facility.DetailsBinder
import facility.ErrorStateObserver
import facility.FacilityDetailsViewModel
import facility.FacilityRefreshListener
import facility.ImagePagerListener
import facility.OnClickDispatcher
import facility.ProgressDialogObserver
import javax.inject.Inject

class FacilityOrAgencyDetailsActivity : BaseActivity() {

    /** Injected in onCreate. */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so it must be assigned before anything touches
     * viewModel; that happens at the top of onCreate.
     */
    val viewModel: FacilityDetailsViewModel by viewModels { factory }

    lateinit var binding: ActivityFacilityOrAgencyDetailsBinding
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are assigned before super.onCreate, so they are already set when the base
        // class creates the activity.
        appComponent.homeComponentFactory().create().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityFacilityOrAgencyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            // With no module_type extra the activity finishes; a null value falls back to
            // "type_facility", and any other unknown value also finishes.
            if (intent.hasExtra("module_type")) {
                viewModel.facilityType = intent.getStringExtra("module_type") ?: "type_facility"
                if (viewModel.facilityType == "type_facility") {
                    setToolbarTitle(this, binding.include, R.string.facility_details)
                } else if (viewModel.facilityType == "type_agency") {
                    setToolbarTitle(this, binding.include, R.string.agency_details)
                } else finish()
            } else finish()
        }

        binding.include.backButton.setOnClickListener(OnClickDispatcher(this, 0))
        binding.swipeRefresh.setOnRefreshListener(FacilityRefreshListener(this, binding))
        binding.facilityImagesPager.addScrollStateChangeListener(ImagePagerListener(binding))

        // LiveData delivers only while the activity is at least STARTED, so progressDialog,
        // created in onStart, exists whenever these run.
        viewModel.stateView.observe(this, ProgressDialogObserver(this))
        viewModel.details.observe(this, DetailsBinder(this))
        viewModel.errorEvent.observe(this, ErrorStateObserver(this))

        // The first load is requested only after every observer above is attached.
        viewModel.fetchDetails()
    }

    override fun onStart() {
        super.onStart()
        // A new dialog is built on every start, since the one from the last cycle was dismissed in
        // onStop.
        progressDialog = ProgressDialog(this)
    }

    override fun onStop() {
        super.onStop()
        // Dismissed on stop so the dialog is not left showing while the activity is not visible.
        progressDialog.dismiss()
    }

    override fun onFailure(error: ApiError, message: String?, title: String?) {
        with(binding) {
            detailsLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            // Retry runs the error's onRetry only when it is set; otherwise the tap does nothing.
            errorComposeView.setContent {
                ErrorScreen(title.orEmpty(), message) {
                    error.retry?.invoke()
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
