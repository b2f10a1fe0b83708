/*
 * Shows one shift's details and drives its clock actions from an activity-scoped view model. When
 * the view is created, the fragment wires its buttons and subscribes to the view model's LiveData.
 * Shift data fills the image carousel and hides the loading shimmer, errors replace the details
 * with a compose error screen, and action results trigger a reload. A clock action first passes a
 * location check: the action is stored on the view model, then navigation opens the map with the
 * view model's last location details. Location updates from the base class are written back to the
 * view model, and companion helpers schedule the live notification and build the location
 * navigation.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.LocationFragment
import com.melvovan.nurseapp.R
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.navigateIfPresent
import app.databinding.FragmentShiftDetailsBinding as ShiftDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shiftdetails.handlers.ApplyShiftFragment
import app.shiftdetails.handlers.CarouselAdapter
import app.shiftdetails.handlers.ShowLocationActionFactory
import utils.showToast

class ShiftDetailsFragment : LocationFragment<ShiftDetailsBinding>() {
    /**
     * Shared with the host activity, so other fragments of that activity see the same state; the
     * factory must already be injected on first access, which onAttach ensures.
     */
    val viewModel: ShiftDetailsViewModel by activityViewModels { factory }
    /**
     * Assigned in onViewCreated, so shift observers must not run before the view exists.
     */
    lateinit var carouselAdapter: CarouselAdapter

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /** The apply confirmation sheet, shown by the apply button and closed when applying is done. */
    val applyShiftDialog by lazy { ApplyShiftFragment() }

    /** The screen may not be left while an action is running (the location base's cancelable). */
    private var isCancelable: Boolean
        get() = cancelable
        set(value) { cancelable = value }

    /** Opens the map to check the location before the action (clock_in, meal_start, resume, clock_out). */
    fun launchLocationCheck(action: String) {
        // The action is stored before navigating; the companion helper reads lastAction and
        // lastLocationDetails instead. If the binding is gone, the title becomes the string "null"
        // through toString on a null text.
        viewModel.selectedAction = action
        launchLocationCheck(this, binding?.facilityNameTv?.text.toString())
    }

    /**
     * Thin instance wrapper that passes this fragment to the companion scheduler.
     */
    fun startLiveNotification(
        action: String, title: String, timings: String, mealTime: Long, timeDuration: Long?,
        shiftTimer: Long, shiftMealTimer: Long, shiftEnd: String, timezone: String, userId: String
    ) = startLiveNotification(this, action, title, timings, mealTime, timeDuration, shiftTimer, shiftMealTimer, shiftEnd, timezone, userId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as ShiftDetailsActivity).component.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShiftDetailsBinding {
        return ShiftDetailsBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // The status check runs on the IO dispatcher in the view model's scope, so it can
            // outlive this fragment. It also runs concurrently with the load below, in no fixed
            // order.
            viewModelScope.launch(Dispatchers.IO) { checkShiftStatus() }
        }
        viewModel.loadShiftDetails()
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, so the screen is not cancelable while visible.
        isCancelable = false
        startLocationUpdatesSafely()
    }

    override fun onStop() {
        super.onStop()
        // Both values are cleared so that observers reattached after a restart do not replay a
        // stale result or permission event; the null check in the actionResult observer depends on
        // this.
        viewModel.actionResult.value = null
        viewModel.permissionEvent.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; images arrive with each shift emission.
        carouselAdapter = CarouselAdapter(listOf())
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        binding?.run {
            verifyCredentials.setOnClickListener(app.banking.home.BankingCheckDepositClickHandler(this@ShiftDetailsFragment, 2))
            applyBtn.setOnClickListener {
                // The action object is built and invoked on every click, using the binding and
                // this fragment.
                app.shiftdetails.handlers.ButtonTextAction(this, this@ShiftDetailsFragment)()
            }
            clockOutBtn.setOnClickListener { viewModel.clockOut() }
            imageCarousel.addOnItemChangedListener(
                DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { _, position ->
                    pageIndicator.selection = position
                }
            )
            swipeRefreshLayout.setOnRefreshListener {
                // The swipe spinner is stopped at once, so the reload itself shows no refresh
                // indicator.
                swipeRefreshLayout.isRefreshing = false
                viewModel.loadShiftDetails()
            }
            checkEligibilityBtn.setOnClickListener { viewModel.checkEligibility() }
        }
        viewModel.shiftDetails.observe(viewLifecycleOwner) { shift ->
            binding?.run {
                // Null images become an empty list, giving a page indicator count of 0.
                carouselAdapter.updateImageData(shift.details.images ?: listOf())
                imageCarousel.adapter = carouselAdapter
                pageIndicator.count = carouselAdapter.itemCount
            }
            hideShimmer()
        }
        viewModel.uiStateLive.observe(viewLifecycleOwner) {
            // Guards against emissions arriving while the fragment is detached.
            if (activity != null && isAdded) startLocationUpdatesSafely()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // A null message becomes an empty string, while the title is always the generic error
            // text.
            showError(it, it.message.orEmpty(), getString(R.string.something_went_wrong))
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            app.shiftdetails.handlers.EventPairHandler(this@ShiftDetailsFragment)(it)
        }
        viewModel.actionResult.observe(viewLifecycleOwner) {
            // Null is what onStop writes, so only real results trigger a reload.
            if (it != null) viewModel.loadShiftDetails()
        }
        viewModel.timerProgress.observe(viewLifecycleOwner) { progress ->
            binding?.run {
                // A null progress hides the bar and leaves the last label and value in place.
                timerProgress.isVisible = progress != null
                if (progress != null) {
                    timerProgress.progress = progress.value
                    timer.text = progress.label
                }
            }
        }
        viewModel.stopEvent.observe(viewLifecycleOwner) {
            viewModel.loadShiftDetails()
        }
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            // A reset leaves the screen the same way the system back press does.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The shift's texts, the action buttons for its current state and the live notification
        // of a clock action are drawn by the screen's renderers.
        viewModel.shiftDetails.observe(viewLifecycleOwner, app.shiftdetails.handlers.ShiftDetailsRenderer(this))
        viewModel.uiStateLive.observe(viewLifecycleOwner, app.shiftdetails.handlers.ViewStateRenderer(this))
        viewModel.actionResult.observe(viewLifecycleOwner, app.shiftdetails.handlers.ShiftActionHandler(this))
    }

    override fun onLocationFailed(errorCode: Int) {
        // Codes 1 and 3 show a toast, 2 restarts location updates and 4 leaves the screen; any
        // other code is ignored.
        when (errorCode) {
            1 -> {
                showToast(getString(R.string.something_went_wrong))
            }

            2 -> {
                startLocationUpdatesSafely()
            }

            3 -> {
                showToast(getString(R.string.no_play_service))
            }

            4 -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onLocationChanged(location: LatLng) {
        // Only stored here; the location check reads location data from the view model later.
        viewModel.currentLocation = location
    }

    /**
     * Always true, so the base class treats this screen as one that uses location.
     */
    override fun hasLocation(): Boolean
        = true

    fun hideShimmer() {
        binding?.run {
            // Child 0 of the flipper is the content, shown once the shimmer is stopped and hidden.
            viewFlipper.displayedChild = 0
            shimmerListViewContainer.apply {
                stopShimmer()
                isVisible = false
            }
        }
    }

    fun showError(e: ApiError, message: String, title: String) {
        binding?.run {
            // The error view is shown and the details hidden; nothing in this fragment reverses
            // that except a retry that leads to new content.
            errorComposeView.apply {
                isVisible = true
                detailsLayout.isVisible = false
                setContent {
                    // The retry is delegated to the error object itself.
                    ErrorScreen(title, message) { e.retry() }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startLiveNotification(
            fragment: ShiftDetailsFragment,
            action: String,
            title: String,
            timings: String,
            mealTime: Long,
            timeDuration: Long?,
            shiftTimer: Long,
            shiftMealTimer: Long,
            shiftEnd: String,
            timezone: String,
            userId: String,
        ) {
            // The work is scheduled with the application context so it does not hold the fragment.
            // "id" is the fragment's id and start_immediately is always true. "time" picks the
            // meal timer only for resume: for example, resume with shiftTimer 3600 and
            // shiftMealTimer 600 sends 600, while clock_in sends 3600.
            LiveNotificationWorker.NotificationScheduler.schedule(
                fragment.requireContext().applicationContext,
                mapOf(
                    "id" to fragment.id,
                    "type_id" to fragment.viewModel.getShiftId(),
                    "shift_action" to action,
                    "shift_assigned" to fragment.viewModel.isLocalMode,
                    "meal_time" to mealTime,
                    "shift_timer" to shiftTimer,
                    "shift_meal_timer" to shiftMealTimer,
                    "time" to if (action == "resume") shiftMealTimer else shiftTimer,
                    "shift_timings" to timings,
                    "shift_title" to title,
                    "time_duration" to timeDuration,
                    "shift_end" to shiftEnd,
                    "timezone" to timezone,
                    "start_immediately" to true,
                    "userId" to userId,
                    "notification_type" to "live_notification"
                )
            )
        }

        @JvmStatic
        fun launchLocationCheck(fragment: ShiftDetailsFragment, shiftTitle: String) {
            // With no stored location details nothing happens and the user gets no feedback.
            fragment.viewModel.lastLocationDetails?.let {
                fragment.findNavController().navigateIfPresent(
                    ShowLocationActionFactory.createShowLocationAction(
                        location =
                        LocationDetails(
                            it.latitude,
                            it.longitude,
                            it.radius
                        ),
                        facilityName = shiftTitle,
                        userFacilityId = fragment.viewModel.getShiftId(),
                        isLocalMode = fragment.viewModel.isLocalMode,
                        shiftAction = fragment.viewModel.lastAction
                    )
                )
            }
        }

        const val INITIAL_INDEX = 0
    }
}
