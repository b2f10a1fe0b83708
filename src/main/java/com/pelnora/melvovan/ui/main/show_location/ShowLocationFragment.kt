/*
 * Shows a target location and its radius on a Google map, follows the device's position, and lets
 * the user submit a shift punch only while inside that radius. The screen can sit in either of two
 * hosts, MainActivity or ShiftDetailsActivity, and each step picks the matching view model:
 * ShiftViewModel for the first, ShiftDetailsViewModel for the second. The calls run in a fixed
 * order. onAttach picks the view model factory. onViewCreated copies the navigation arguments into
 * the host's view model, starts location updates and requests the map. onMapReady draws the target
 * area, and each onLocationChanged stores the fix, moves the marker and camera, and enables or
 * disables the punch button. LiveData observers send results back through showResult, showError
 * and showMessage. Those call handleActionResult, which starts or stops the live notification and
 * then leaves the screen.
 */
package com.pelnora.melvovan.ui.main.show_location

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.work.workDataOf
import app.databinding.ShowLocationBinding
import app.databinding.ToolbarLocationBinding as ToolbarBinding
import app.dialogs.ErrorDialog
import app.home.actions.ShiftViewModel
import app.chat.attachment.offSchedulePunch
import app.network.error.checkLocationWithin
import app.network.error.createColoredText
import app.ui.base.LocationFragment
import com.melvovan.nurseapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import showlocation.NoOpDialogCallback
import showlocation.ShiftDetailsStateObserver
import showlocation.ShowLocationArgs
import showlocation.ShowLocationDialogCallback
import showlocation.ShowLocationErrorHandler
import showlocation.ShowLocationErrorObserver
import showlocation.ShowLocationPairObserver
import showlocation.ShowLocationResultObserver
import showlocation.ShowLocationStateObserver

/**
 * Implements OnMapReadyCallback so that onMapReady receives the map requested in onViewCreated.
 */
class ShowLocationFragment : LocationFragment<ShowLocationBinding>(), OnMapReadyCallback {

    /**
     * Scoped to the activity, so its state is shared with the host and outlives this fragment;
     * onDestroy resets its view state for that reason. It is also read when the host is
     * ShiftDetailsActivity, for example in scheduleActionNotification and for the navigation-event
     * observer.
     */
    val shiftViewModel: ShiftViewModel by viewModels(
        factoryProducer = { factory },
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    )
    /**
     * Scoped to this fragment, so anything stored on it is lost once the fragment is gone.
     */
    private val shiftDetailsViewModel: ShiftDetailsViewModel by viewModels(factoryProducer = { factory })
    private val args: ShowLocationArgs by navArgs()
    /**
     * Set from the navigation arguments in onViewCreated before getMapAsync is called, so
     * onMapReady can always read it.
     */
    private lateinit var staticLocation: LatLng
    /**
     * Passed to CircleOptions.radius, which the Maps SDK reads in metres.
     */
    private var radius: Double = 0.0
    /**
     * Stays null until a fix arrives while the map is ready. A fix that comes before onMapReady
     * leaves it null, so a later fix creates it instead.
     */
    private var marker: Marker? = null
    /**
     * Shared by the ticking clock label and the timestamp sent with each punch.
     */
    var timeFormat: SimpleDateFormat? = null
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var formatedDistance: String
    /**
     * Null until onMapReady, so every call on it goes through ?. and is skipped before then.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Set only in onAttach and only for the two known hosts. Under any other host the first view
     * model access throws UninitializedPropertyAccessException.
     */
    private lateinit var factory: ViewModelProvider.Factory

    /**
     * forBtn picks the button wording over the title wording, but only "meal_start" and "resume"
     * have two wordings. Any unknown action falls back to the clock-in label.
     */
    private fun actionLabel(forBtn: Boolean): String =
        when (args.shiftAction) {
            "clock_in" -> getString(R.string.clock_in)
            "meal_start" -> if (forBtn) getString(R.string.start_meal_time) else getString(R.string.take_meal_break)
            "resume" -> if (forBtn) getString(R.string.resume__shift) else getString(R.string.resume_shift)
            "clock_out" -> getString(R.string.clock_out)
            else -> getString(R.string.clock_in)
        }

    override fun hasLocation(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the host's own component, because the two hosts build their view
        // models differently.
        if (context is MainActivity) {
            factory = (activity as MainActivity).appComponent.createServiceMap()
        } else if (context is ShiftDetailsActivity) {
            factory = (activity as ShiftDetailsActivity).component.buildViewModelMap()
        }
    }

    /**
     * The shared view state is reset because the activity-scoped view model would otherwise keep
     * this screen's last state. Stopping location updates and the timeout timer here keeps them
     * from firing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        shiftViewModel.viewState.value = ShiftViewModel.ViewState.IdleState to false
        getLocationClient().removeLocationUpdates(locationCallback)
        timeoutTimer.cancel()
    }

    /**
     * Clearing actionResult keeps an old result from reaching the observers again when this screen
     * is shown later.
     */
    override fun onStop() {
        super.onStop()
        when (requireActivity()) {
            is MainActivity -> {
                shiftViewModel.shouldAutoScroll = true
                shiftViewModel.actionResult.value = null
            }

            is ShiftDetailsActivity -> {
                shiftDetailsViewModel.actionResult.value = null
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are set before startLocationUpdatesSafely runs further down in this method.
        highAccuracy = true
        cancelable = false
        // Each host gets the shift id, the assign flag and the pending action on its own view
        // model. ShiftDetailsActivity also receives the location details, and it shows the title
        // in its own footer because this fragment's toolbar is hidden there.
        if (requireActivity() is MainActivity) {
            binding?.toolbar?.appBar?.visibility = View.VISIBLE
            shiftViewModel.conversationSid = args.shiftId
            shiftViewModel.isInitialLoad = args.assignShift
            shiftViewModel.pendingAction.value = args.shiftAction
        } else {
            shiftDetailsViewModel.lastLocationDetails = args.locationDetails
            shiftDetailsViewModel.shiftId = args.shiftId
            shiftDetailsViewModel.isLocalMode = args.assignShift
            shiftDetailsViewModel.selectedAction = args.shiftAction
            binding?.toolbar?.appBar?.visibility = View.GONE
            val shiftDetailsActivity = requireActivity() as ShiftDetailsActivity
            val title = actionLabel(false)
            shiftDetailsActivity.binding.footerBinding.apply {
                toolbarTitleText.text = title
                notifications.visibility = View.GONE
            }
        }
        staticLocation = args.locationDetails.let {
            LatLng(it.latitude, it.longitude)
        }
        radius = args.locationDetails.radius.toDouble()
        mapFragment = (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment)
        binding?.toolbar?.toolbarTitleText?.text = actionLabel(false)
        // Renders times like "3:07:42 PM" in the default locale.
        timeFormat = SimpleDateFormat("h:mm:ss a", Locale.getDefault())
        val formatDate = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault())
        binding?.dateTv?.text = formatDate.format(Date())
        binding?.retryBtn?.text = actionLabel(true)
        // Location updates start before the map is requested, so fixes can arrive while googleMap
        // is still null; onLocationChanged allows for that.
        startLocationUpdatesSafely()
        mapFragment.getMapAsync(this)
        binding?.toolbar?.backButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The location getter uses !!, but this button is only enabled once onLocationChanged has
        // stored a fix inside the radius.
        binding?.retryBtn?.setOnClickListener {
            if (requireActivity() is MainActivity) {
                // offSchedulePunch returning true means it has already handled the tap, so no
                // punch is sent.
                if (offSchedulePunch(it)) return@setOnClickListener
                shiftViewModel.performActionCheckLocation(location, timeFormat?.format(Date()))
            } else {
                shiftDetailsViewModel.performAction(location, timeFormat?.format(Date()))
            }
        }

        // Updates the clock label once a second. The loop runs on the fragment's lifecycleScope,
        // so it lasts until the fragment is destroyed, and binding?. skips the write while no view
        // exists.
        lifecycleScope.launch(Dispatchers.Main) {
            while (true) {
                timeFormat?.let {
                    binding?.timingTv?.text = it.format(Date())
                }
                delay(1000)
            }
        }

        // Only the observers of the current host's view model are attached. The error and
        // navigation observers are attached for both hosts.
        binding?.apply {
            if (requireActivity() is MainActivity) {
                shiftViewModel.viewStates.observe(viewLifecycleOwner, ShowLocationStateObserver(this, this@ShowLocationFragment))
                shiftViewModel.actionResult.observe(viewLifecycleOwner, ShowLocationPairObserver(this@ShowLocationFragment))
            } else if (requireActivity() is ShiftDetailsActivity) {
                shiftDetailsViewModel.actionStateLive.observe(viewLifecycleOwner, ShiftDetailsStateObserver(this, this@ShowLocationFragment))
                shiftDetailsViewModel.actionResult.observe(viewLifecycleOwner, ShowLocationResultObserver(this@ShowLocationFragment))
            }
            shiftDetailsViewModel.errorEvent.observe(viewLifecycleOwner, ShowLocationErrorHandler(this@ShowLocationFragment))
            shiftViewModel.navigationEvents.observe(viewLifecycleOwner, ShowLocationErrorObserver(this@ShowLocationFragment))
        }
    }

    /**
     * Starts or stops the live notification for the finished action, then leaves this screen.
     */
    fun handleActionResult(result: Pair<Action, Boolean>) {
        // A true second value means the action ended the shift, so the live notification is
        // stopped and nothing is scheduled.
        if (result.second) {
            LiveNotificationWorker.stop(requireContext())
        } else {
            val action = result.first
            // The flags are checked in this order and the first true one wins. If none is set, no
            // notification is scheduled, but the screen still navigates up.
            if (action.isClockedIn) {
                scheduleActionNotification("clock_in", getString(R.string.clock_in_title), action)
            } else if (action.takeAMealBreak) {
                scheduleActionNotification("meal_start", getString(R.string.clock_in_title), action)
            } else if (action.resume) {
                scheduleActionNotification("resume", getString(R.string.meal_title), action)
            } else if (action.clockOutShift) {
                scheduleActionNotification("clock_out", getString(R.string.clock_in_title), action)
            }
        }
        findNavController().navigateUp()
    }

    /**
     * Maps an Action to the notification inputs. A null shift timer becomes 0, and meal time
     * consumed is read as seconds and turned into milliseconds, for example 90 becomes 90000.
     */
    private fun scheduleActionNotification(shiftAction: String, title: String, action: Action) {
        scheduleLiveNotification(
            shiftAction,
            title,
            action.shiftDurationTiming,
            action.mealStats.mealTime,
            action.shiftDuration,
            shiftViewModel.calculateShiftTimer(action) ?: 0L,
            TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L),
            action.endTime,
            action.timeZone,
            action.userId ?: String()
        )
    }

    /**
     * Confirmation for an early clock-out; ShowLocationDialogCallback receives this fragment so
     * the dialog's answer can act on it.
     */
    fun showClockOutEarlyDialog() {
        val context = requireContext()
        ErrorDialog(
            context,
            R.string.clock_out_early,
            R.string.clocking_out_early_msg,
            R.string.yes_clock_out,
            R.string.cancel,
            R.drawable.ic_clock_out,
            ShowLocationDialogCallback(this)
        ).show()
    }

    /**
     * Only the close button is offered, and NoOpDialogCallback ignores the dismissal.
     */
    fun showErrorDialog(message: String?) {
        val context = requireContext()
        ErrorDialog(
            context = context,
            title = R.string.error,
            positiveText = R.string.close,
            icon = R.drawable.ic_red_cross,
            listener = NoOpDialogCallback(),
            errorMessage = message
        ).show()
    }

    /**
     * Centers the camera between both points when they are close, otherwise fits both into view.
     */
    private fun fitCameraToLocations(current: LatLng, target: LatLng) {
        // Location.distanceBetween writes the distance in metres into results[0].
        val results = FloatArray(1)
        Location.distanceBetween(current.latitude, current.longitude, target.latitude, target.longitude, results)
        val distance = results[0]
        // Within 2000 m the camera centres on the midpoint at zoom 17. Farther away, the bounds of
        // both points are fitted with padding of distance/10 + 100 pixels, capped at 500. For
        // example, 3000 m gives 400 and 5000 m gives 600, which is capped to 500.
        if (distance <= 2000) {
            val center = LatLng(
                (current.latitude + target.latitude) / 2,
                (current.longitude + target.longitude) / 2
            )
            val update = CameraUpdateFactory.newLatLngZoom(center, 17.0F)
            googleMap?.animateCamera(update)
        } else {
            val bounds = LatLngBounds.Builder()
                .include(current)
                .include(target)
                .build()
            val padding = min((distance / 10 + 100).toInt(), 500)
            val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            googleMap?.animateCamera(update)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onLocationChanged(location: LatLng) {
        // The fix is stored on the host's view model, which the location getter reads when a punch
        // is sent.
        when (requireActivity()) {
            is MainActivity -> {
                shiftViewModel.location = location
            }

            is ShiftDetailsActivity -> {
                shiftDetailsViewModel.currentLocation = location
            }
        }

        // On the first fix the current-position marker is created. The drawable is drawn into a
        // bitmap at its intrinsic size because BitmapDescriptorFactory needs a Bitmap, and the 0.5
        // anchor centres the dot on the position.
        if (marker == null) {
            binding?.locationSuggestionTv?.visibility = View.VISIBLE
            googleMap?.run {
                marker = addMarker(
                    MarkerOptions().position(location).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            ContextCompat.getDrawable(requireContext(), R.drawable.circle_gradient_18)!!.run {
                                val bitmap = Bitmap.createBitmap(
                                    intrinsicWidth,
                                    intrinsicHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                setBounds(0, 0, canvas.width, canvas.height)
                                draw(canvas)
                                bitmap
                            }
                        )
                    ).anchor(0.5F, 0.5F)

                )
            }
            // The camera is refitted on every fix in both branches, so the view follows the
            // device.
            fitCameraToLocations(location, staticLocation)
        } else {
            marker?.apply {
                position = location
            }
            fitCameraToLocations(location, staticLocation)
        }
        // The punch button is enabled only while the fix lies inside the radius given in the
        // arguments.
        val (isWithin, distance) = checkLocationWithin(
            LatLng(args.locationDetails.latitude, args.locationDetails.longitude),
            location,
            args.locationDetails.radius
        )
        binding?.retryBtn?.isEnabled = isWithin
        // "0.##" keeps at most two decimals and drops trailing zeros: 12.3456 becomes "12.35" and
        // 5.0 becomes "5".
        formatedDistance = (DecimalFormat("0.##").format(distance)).toString()
        // The coloured span runs from fixed offset 7 to 14 plus the distance text's length, so it
        // follows the wording of the string resource. For "12.35" the end index is 19.
        binding?.locationSuggestionTv?.text = createColoredText(
            fullText = getString(R.string.you_have_to_be_within_the_radius_to_submit_a_punch, formatedDistance),
            startIndex = 7,
            endIndex = 14 + formatedDistance.length,
            color = ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            )
        // The action group is hidden until the first fix has been handled.
        binding?.actionGrp?.visibility = View.VISIBLE
    }

    /**
     * Uses the application context so the work request does not hold on to the fragment. The
     * "time" entry carries the meal timer for "resume" and the shift timer for every other action.
     */
    private fun scheduleLiveNotification(
        shiftAction: String,
        title: String,
        shiftTimings: String?,
        mealTime: Long,
        timeDuration: Long?,
        shiftTimer: Long,
        mealTimer: Long,
        shiftEnd: String?,
        timezone: String?,
        userId: String
    ) {
        val applicationContext = requireContext().applicationContext
        LiveNotificationWorker.start(
            applicationContext,
            workDataOf(
                "id" to id,
                "type_id" to args.shiftId,
                "shift_action" to shiftAction,
                "shift_assigned" to args.assignShift,
                "meal_time" to mealTime,
                "shift_timer" to shiftTimer,
                "shift_meal_timer" to mealTimer,
                "time" to if (shiftAction == "resume") mealTimer else shiftTimer,
                "shift_timings" to shiftTimings,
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

    /**
     * Draws the target marker and the radius circle centred on staticLocation. The
     * current-position marker is added separately in onLocationChanged.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.apply {
            addMarker(
                MarkerOptions().position(staticLocation).anchor(0.5F, 0.5F)
            )
            addCircle(
                CircleOptions()
                    .center(staticLocation)
                    .radius(radius)
                    .fillColor(0x1C6945FC)
                    .strokeColor(0xFF6945FC.toInt())
                    .strokeWidth(2f)
            )
        }
    }

    // Binds the inflated layout, failing with the name of the first required view that is missing.
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShowLocationBinding {
        // Each lookup first records its id in missingId, so the exception below names the first
        // required view that could not be found. actionsLv, divider1 and preciseLocationTv are
        // only checked for presence and are not kept in the binding.
        val view = inflater.inflate(R.layout.fragment_show_location, container, false)
        var missingId = R.id.actionGrp
        val actionGrp = ViewBindings.findChildViewById<Group>(view, R.id.actionGrp)
        if (actionGrp != null) {
            missingId = R.id.actionsLv
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.actionsLv) != null) {
                missingId = R.id.dateTv
                val dateTv = ViewBindings.findChildViewById<TextView>(view, R.id.dateTv)
                if (dateTv != null) {
                    missingId = R.id.divider1
                    if (ViewBindings.findChildViewById<View>(view, R.id.divider1) != null) {
                        missingId = R.id.locationSuggestionTv
                        val locationSuggestionTv = ViewBindings.findChildViewById<TextView>(view, R.id.locationSuggestionTv)
                        if (locationSuggestionTv != null) {
                            missingId = R.id.preciseLocationTv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.preciseLocationTv) != null) {
                                missingId = R.id.retryBtn
                                val retryBtn = ViewBindings.findChildViewById<Button>(view, R.id.retryBtn)
                                if (retryBtn != null) {
                                    missingId = R.id.timingTv
                                    val timingTv = ViewBindings.findChildViewById<TextView>(view, R.id.timingTv)
                                    if (timingTv != null) {
                                        missingId = R.id.toolbar
                                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                        if (toolbarView != null) {
                                            // The toolbar is an included layout, so it gets its
                                            // own nested binding.
                                            val toolbar = ToolbarBinding.bind(toolbarView)
                                            missingId = R.id.viewFlipper
                                            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                            if (viewFlipper != null) {
                                                return ShowLocationBinding(
                                                    view as ConstraintLayout,
                                                    actionGrp,
                                                    dateTv,
                                                    locationSuggestionTv,
                                                    retryBtn,
                                                    timingTv,
                                                    toolbar,
                                                    viewFlipper
                                                )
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
        // Reached only when some lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns the location client from the base class; onDestroy uses it to remove the update
     * callback.
     */
    @JvmName("locationClientValue")
    private fun getLocationClient() = locationClient

    /** The last fix, as stored on the host's view model; the punch button is enabled only after one. */
    private val location: LatLng
        get() = (if (requireActivity() is MainActivity) shiftViewModel.location else shiftDetailsViewModel.currentLocation)!!

    /** A finished action (Action and whether it ended the shift) from either host's view model. */
    fun showResult(result: Pair<*, *>) = handleActionResult(result.first as Action to (result.second as Boolean))

    /** The action stopped because clocking out would be early: ask for confirmation. */
    fun showError() = showClockOutEarlyDialog()

    /** An error the screen shows itself: the error dialog with the message. */
    fun showError(message: String?) = showErrorDialog(message)

    /** A message for the user about a failed punch, in the error dialog. */
    fun showMessage(message: String?) = showErrorDialog(message)
}
