/*
 * Shows the details of one facility or agency. The intent's "module_type" extra chooses the
 * toolbar title and the label of the name row. onCreate injects its dependencies, builds the view
 * binding by hand, and wires up pull-to-refresh, the image carousel and observers for three
 * view-model streams, and only then starts the first fetch. A details emission fills five
 * description rows and the carousel. An error event hides the details and shows a Compose error
 * screen with a retry action. The progress dialog is created in onStart and dismissed in onStop.
 */
package com.pelnora.melvovan.ui.main.account.facility_details

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.rd.PageIndicatorView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.databinding.ActivityFacilityAgencyDetailsBinding
import app.databinding.DescriptionItemBinding
import app.databinding.LayoutToolbarCommonBinding
import app.dialogs.ProgressDialog
import facility.FacilityDetailsViewModel

class FacilityOrAgencyDetailsActivity : BaseActivity() {

    /** Injected in onCreate. */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * viewModels reads factory lazily, on first access, so factory has to be assigned before
     * anything touches viewModel; onCreate does this on its fifth line.
     */
    val viewModel: FacilityDetailsViewModel by viewModels { factory }

    lateinit var binding: ActivityFacilityAgencyDetailsBinding
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // All injected members are assigned before super.onCreate, so they are already set when
        // the base class's onCreate runs.
        val activityComponent = app().appComponent().activityComponent()
        val appComponent = activityComponent.appComponent
        userPreferences = appComponent.userPreferencesProvider.get()
        userRepository = appComponent.userRepositoryProvider.get()
        factory = activityComponent.viewModelFactory()
        super.onCreate(savedInstanceState)
        // Inflated with no parent. The root is cast to LinearLayout only after every child lookup
        // has succeeded.
        val view = layoutInflater.inflate(R.layout.activity_facility_agency_details, null, false)
        // Looks up each child view; the first one that is missing is reported
        var missingId = R.id.address
        val addressView = ViewBindings.findChildViewById<View>(view, R.id.address)
        if (addressView != null) {
            // Address, email, facility, phone and timeZone are included description rows, and each
            // is bound as a DescriptionItemBinding with a title and a desc.
            val address = DescriptionItemBinding.bind(addressView)
            missingId = R.id.detailsLayout
            val detailsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.detailsLayout)
            if (detailsLayout != null) {
                missingId = R.id.email
                val emailView = ViewBindings.findChildViewById<View>(view, R.id.email)
                if (emailView != null) {
                    val email = DescriptionItemBinding.bind(emailView)
                    missingId = R.id.errorComposeView
                    val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView)
                    if (errorComposeView != null) {
                        missingId = R.id.facility
                        val facilityView = ViewBindings.findChildViewById<View>(view, R.id.facility)
                        if (facilityView != null) {
                            val facility = DescriptionItemBinding.bind(facilityView)
                            missingId = R.id.imageCarousel
                            val imageCarousel = ViewBindings.findChildViewById<DiscreteScrollView>(view, R.id.imageCarousel)
                            if (imageCarousel != null) {
                                missingId = R.id.include
                                val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
                                if (includeView != null) {
                                    val include = LayoutToolbarCommonBinding.bind(includeView)
                                    missingId = R.id.pageIndicator
                                    val pageIndicator = ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.pageIndicator)
                                    if (pageIndicator != null) {
                                        missingId = R.id.phone
                                        val phoneView = ViewBindings.findChildViewById<View>(view, R.id.phone)
                                        if (phoneView != null) {
                                            val phone = DescriptionItemBinding.bind(phoneView)
                                            missingId = R.id.refresh
                                            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh)
                                            if (refresh != null) {
                                                missingId = R.id.timeZone
                                                val timeZoneView = ViewBindings.findChildViewById<View>(view, R.id.timeZone)
                                                if (timeZoneView != null) {
                                                    val timeZone = DescriptionItemBinding.bind(timeZoneView)
                                                    val root = view as LinearLayout
                                                    // The binding is assigned here, before
                                                    // setContentView and before any listener or observer
                                                    // that reads it.
                                                    binding = ActivityFacilityAgencyDetailsBinding(
                                                        root, address, detailsLayout, email, errorComposeView,
                                                        facility, imageCarousel, include, pageIndicator, phone,
                                                        refresh, timeZone,
                                                    )
                                                    setContentView(root)

                                                    if (intent != null) {
                                                        // If the extra is missing, or its value is neither
                                                        // "type_facility" nor "type_agency", the activity
                                                        // finishes. If the extra is present but null, the
                                                        // type falls back to "type_facility". For example,
                                                        // "type_agency" gives the agency_details title.
                                                        if (intent.hasExtra("module_type")) {
                                                            viewModel.facilityType =
                                                                intent.getStringExtra("module_type") ?: "type_facility"
                                                            if (viewModel.facilityType == "type_facility") {
                                                                setToolbarTitle(binding.include, R.string.facility_details)
                                                            } else if (viewModel.facilityType == "type_agency") {
                                                                setToolbarTitle(binding.include, R.string.agency_details)
                                                            } else finish()
                                                        } else finish()
                                                    }

                                                    // The toolbar's back button closes the activity.
                                                    binding.include.backButton.setOnClickListener {
                                                        finish()
                                                    }
                                                    // The spinner is turned on here and is turned off by
                                                    // the stateView observer once isLoading becomes
                                                    // false.
                                                    binding.refresh.setOnRefreshListener {
                                                        binding.refresh.isRefreshing = true
                                                        viewModel.fetchDetails()
                                                    }
                                                    // Keeps the page indicator's selected dot in step
                                                    // with the carousel item in view; a null viewHolder
                                                    // leaves the selection unchanged.
                                                    binding.imageCarousel.addOnItemChangedListener(
                                                        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { viewHolder, adapterPosition ->
                                                            if (viewHolder != null) {
                                                                binding.pageIndicator.selection = adapterPosition
                                                            }
                                                        },
                                                    )

                                                    // Two separate flags drive this: showProgress
                                                    // controls the modal dialog, and isLoading controls
                                                    // the swipe spinner. The isShowing checks stop the
                                                    // dialog from being shown or dismissed twice.
                                                    viewModel.stateView.observe(this) { stateView ->
                                                        progressDialog.apply {
                                                            if (stateView.showProgress) {
                                                                if (!isShowing) show()
                                                            } else if (isShowing) dismiss()
                                                        }
                                                        binding.refresh.isRefreshing = stateView.isLoading
                                                    }

                                                    // Each emission makes the details visible again and
                                                    // hides the error view, undoing what showError did.
                                                    viewModel.details.observe(this) { details ->
                                                        with(binding) {
                                                            detailsLayout.visibility = View.VISIBLE
                                                            errorComposeView.visibility = View.GONE
                                                            phone.title.text = resources.getString(R.string.phone)
                                                            phone.desc.text = details.phone
                                                            email.title.text = resources.getString(R.string.email_address)
                                                            email.desc.text = details.email
                                                            timeZone.title.text = resources.getString(R.string.time_zone)
                                                            timeZone.desc.text = details.timeZone
                                                            // The name row's label follows facilityType, so an
                                                            // agency gets the "agency" string and a facility
                                                            // gets the "facility" string.
                                                            facility.title.text = if (viewModel.facilityType == "type_facility") {
                                                                resources.getString(R.string.facility)
                                                            } else {
                                                                resources.getString(R.string.agency)
                                                            }
                                                            facility.desc.text = details.name
                                                            address.title.text = resources.getString(R.string.address)
                                                            // The fields are joined with commas and a fixed
                                                            // country. For example, "1 Main St", "Suite 2", "CA"
                                                            // and "90001" become "1 Main St, Suite 2, CA, 90001,
                                                            // US".
                                                            address.desc.text =
                                                                "${details.addressLine1}, ${details.addressLine2}, ${details.state}, ${details.postalCode}, US"

                                                            // A new adapter is built for each emission, and the
                                                            // indicator count is set to the number of images, so
                                                            // three images give three dots.
                                                            imageCarousel.adapter =
                                                                ImageCarouselAdapter(this@FacilityOrAgencyDetailsActivity, details.images)
                                                            pageIndicator.count = details.images.size
                                                        }
                                                    }

                                                    viewModel.errorEvent.observe(this) { event ->
                                                        event.getContentIfNotHandled()?.let {
                                                            showError(it.first, null, null)
                                                        }
                                                    }

                                                    // The first fetch starts only after all observers
                                                    // are registered, so its results reach the views.
                                                    viewModel.fetchDetails()
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId names the first absent view in the order
        // checked above.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onStart() {
        super.onStart()
        // A new dialog is created on each start, and onStop dismisses it.
        progressDialog = ProgressDialog(this)
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    /**
     * Replaces the details with the Compose error screen; details come back only when the details
     * observer fires again.
     */
    override fun showError(e: AppError, message: String?, title: String?) {
        with(binding) {
            detailsLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            errorComposeView.setContent {
                ErrorScreen(title, message) {
                    // Retry calls the error's onRetry when one is set and does nothing when it is
                    // null.
                    e.onRetry?.invoke()
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
