/*
 * Shows one day's shifts on the home screen and lets the user step the day back and forward, with
 * a header tab that reads yesterday, today, tomorrow or the date itself. A Calendar serves as the
 * day cursor: the arrows and the tab move it, and updateSelectedDate relabels the tab and launches
 * a view-model fetch for that day. Refreshing starts in onStart and either fetches at once or asks
 * for a location, whose callbacks then fetch for currentSelectedDate. View-model LiveData outputs
 * are passed to observer helpers that receive this fragment. onStop clears the transient
 * view-model values and the list so the next start begins empty.
 */
package com.pelnora.melvovan.ui.main.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.LocationFragment
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.formatDate
import app.network.error.parseDate
import app.databinding.FragmentHomeBinding
import app.databinding.SingleTextBinding
import app.databinding.ToolbarHomeBinding as ToolbarBinding
import extensions.showToast
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shifts.ActiveBreakChecker
import shifts.ErrorDialogObserver
import shifts.HomeNavigationHandler
import shifts.HomeStateHandler
import shifts.MessagePreviewUpdater
import app.home.actions.MyShiftsAdapter
import app.home.actions.ShiftActionHandler
import app.home.actions.ShiftActionsListener
import shifts.ShiftRequestsRefresher
import shifts.ShiftRequestsUpdater
import app.home.actions.ShiftViewModel
import shifts.UnassignedShiftHandler
import shifts.UpdateDialogHandler

/**
 * Hosted by MainActivity, whose component supplies the view-model factory and whose helpers below
 * handle the toolbar buttons.
 */
class HomeFragment : LocationFragment<FragmentHomeBinding>() {

    /**
     * The view model is shared with the activity and built lazily on first read, so factory must
     * already be set, which onAttach does. The JvmName keeps this getter's JVM name from colliding
     * with the explicit getViewModel() further down.
     */
    @get:JvmName("homeViewModel") val viewModel: ShiftViewModel by activityViewModels { factory }
    lateinit var adapter: MyShiftsAdapter
    private lateinit var customTabLayout: SingleTextBinding
    /**
     * todayDate keeps the full timestamp from view creation. The three nullable dates below are
     * the same moment reduced to day precision, so that updateSelectedDate can compare days with
     * equals.
     */
    private lateinit var todayDate: Date
    private var todayDayDate: Date? = null
    private var yesterdayDate: Date? = null
    private var tomorrowDate: Date? = null
    /**
     * The day cursor: arrow clicks add or subtract a day, and updateSelectedDate reads
     * calendar.time as the new selection.
     */
    lateinit var calendar: Calendar
    lateinit var currentSelectedDate: Date

    /**
     * Set in onAttach from MainActivity and read only when viewModel is first created.
     */
    private lateinit var factory: ViewModelProvider.Factory

    override fun hasLocation() = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        // Inflated without attaching; the root must be a ConstraintLayout because the binding
        // constructor below casts it.
        val view = inflater.inflate(R.layout.fragment_my_shifts_home, container, false)
        // Every child is required; the first missing one is reported by its resource name
        var missingId = R.id.appliedShimmerContainer
        // missingId is updated before each lookup, so when a lookup returns null and leaves the
        // run block, it still names the view that was not found.
        run {
            val appliedShimmerContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(
                view, R.id.appliedShimmerContainer
            ) ?: return@run
            missingId = R.id.composeErrorView
            val composeErrorView =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.composeErrorView) ?: return@run
            missingId = R.id.include
            val includeView = ViewBindings.findChildViewById<View>(view, R.id.include) ?: return@run
            val include = ToolbarBinding.bind(includeView)
            missingId = R.id.leftScrollArrow
            val leftScrollArrow =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.leftScrollArrow) ?: return@run
            missingId = R.id.messageCountLayout
            val messageCountLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.messageCountLayout) ?: return@run
            missingId = R.id.messageCountTv
            val messageCountTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.messageCountTv) ?: return@run
            missingId = R.id.myShiftShimmerContainer
            val myShiftShimmerContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(
                view, R.id.myShiftShimmerContainer
            ) ?: return@run
            missingId = R.id.myShiftTitleTv
            // Looked up only so that its absence fails binding; the result is not passed to the
            // binding.
            ViewBindings.findChildViewById<TextView>(view, R.id.myShiftTitleTv) ?: return@run
            missingId = R.id.myShiftsRv
            val myShiftsRv =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.myShiftsRv) ?: return@run
            missingId = R.id.refresh
            val refresh =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh) ?: return@run
            missingId = R.id.refreshTv
            val refreshTv = ViewBindings.findChildViewById<TextView>(view, R.id.refreshTv) ?: return@run
            missingId = R.id.rightScrollArrow
            val rightScrollArrow =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.rightScrollArrow) ?: return@run
            missingId = R.id.shiftDateTabLayout
            val shiftDateTabLayout =
                ViewBindings.findChildViewById<TabLayout>(view, R.id.shiftDateTabLayout) ?: return@run
            missingId = R.id.shiftRequestTv
            val shiftRequestTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.shiftRequestTv) ?: return@run
            missingId = R.id.shiftRequestsLayout
            val shiftRequestsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.shiftRequestsLayout) ?: return@run
            missingId = R.id.shiftTabLayout
            val shiftTabLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.shiftTabLayout) ?: return@run
            // This return leaves createBinding itself, so the throw after the block runs only when
            // some lookup failed.
            return FragmentHomeBinding(
                view as ConstraintLayout,
                appliedShimmerContainer,
                composeErrorView,
                include,
                leftScrollArrow,
                messageCountLayout,
                messageCountTv,
                myShiftShimmerContainer,
                myShiftsRv,
                refresh,
                refreshTv,
                rightScrollArrow,
                shiftDateTabLayout,
                shiftRequestTv,
                shiftRequestsLayout,
                shiftTabLayout
            )
        }
        // Throws with the resource name of the first child that could not be found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with ClassCastException if the fragment is attached to any other
        // activity.
        factory = (activity as MainActivity).homeComponent.getMyShiftsFactory()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on the IO dispatcher in the view model's scope on every resume, so it is not
            // cancelled when this view goes away.
            viewModelScope.launch(Dispatchers.IO) { requestMandatoryUpdate() }
        }
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated has run before onStart, so currentSelectedDate is initialised by the time
        // refreshShifts reads it.
        refreshShifts()
    }

    override fun onStop() {
        super.onStop()
        // These values are reset so that a stale result, a pending action or an in-progress flag
        // is not carried into the next start.
        viewModel.shiftBundle.value = null
        viewModel.actionResult.value = null
        viewModel.pendingAction.value = null
        viewModel.isActionInProgress.value = false
        // Safe here because adapter is assigned in onViewCreated, which always runs before the
        // fragment can stop.
        adapter.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            include.menuIv.isVisible = true
            include.backIv.isVisible = false
            include.titleTv.isVisible = false
            include.logoIv.isVisible = false
            shiftTabLayout.isVisible = false

            calendar = Calendar.getInstance()

            // The day values come from format-then-parse with the "MMM d  EEE" pattern, which
            // drops the time of day. At 14:30 on a Tuesday, yesterdayDate, todayDayDate and
            // tomorrowDate hold Monday, Tuesday and Wednesday with no time.
            todayDate = calendar.time
            todayDayDate = parseDate(todayDate.formatDate("MMM d  EEE", false), "MMM d  EEE", false)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val yesterdayDay = calendar.time
            yesterdayDate = parseDate(yesterdayDay.formatDate("MMM d  EEE", false), "MMM d  EEE", false)
            // The calendar is reset before adding one day; without this, tomorrow would be
            // computed from yesterday and would land on today.
            calendar.time = todayDate
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val tomorrowDay = calendar.time
            tomorrowDate = parseDate(tomorrowDay.formatDate("MMM d  EEE", false), "MMM d  EEE", false)

            // The cursor is put back on today, so the first selection and all arrow steps start
            // from the present moment.
            calendar.time = todayDate

            viewModel.todayDate = todayDate

            // Hour bands: 0–3 night, 4–11 morning, 12–15 afternoon, 16–23 evening. For example,
            // 15:59 gives the afternoon greeting and 16:00 gives the evening greeting.
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val greeting = when (currentHour) {
                in 0..3 -> getString(R.string.good_night)
                in 4..11 -> getString(R.string.good_morning)
                in 12..15 -> getString(R.string.good_afternoon)
                else -> getString(R.string.good_evening)
            }
            include.greetingTv.text = greeting

            shiftDateTabLayout.apply {
                // Only one tab is ever added, and its custom title view is reused as the
                // selected-date label for the whole life of the view.
                val tab = this.newTab()
                // shiftTabLayout is passed only to supply layout params; attachToRoot is false, so
                // the tab view is placed by the TabLayout.
                val tabView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.custom_tab_layout, shiftTabLayout, false)
                val tabTitle = ViewBindings.findChildViewById<TextView>(tabView, R.id.tabTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + tabView.resources.getResourceName(R.id.tabTitle)
                    )
                customTabLayout = SingleTextBinding(tabView as ConstraintLayout, tabTitle)
                tab.customView = customTabLayout.root
                addTab(tab)
            }
            customTabLayout.tabTitle.text = getString(R.string.today)
            // The initial selection is the current moment, not the start of the day.
            currentSelectedDate = calendar.time
            viewModel.selectedDate = currentSelectedDate
        }
        // The country code is read once when the adapter is built; later changes to countryCode do
        // not reach this adapter.
        adapter = MyShiftsAdapter(
            requireContext(),
            viewModel.countryCode.value.orEmpty(),
            ShiftActionsListener(this)
        )
        binding?.myShiftsRv?.adapter = adapter

        binding?.apply {
            include.menuIv.setOnClickListener {
                (requireActivity() as MainActivity).openDrawer()
            }
            include.notificationIv.setOnClickListener {
                (requireActivity() as MainActivity).openNotifications()
            }
            shiftRequestsLayout.setOnClickListener {
                val requestsBottomSheet = RequestsBottomSheet()
                requestsBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    RequestsBottomSheet.CLASS_NAME
                )
            }
            messageCountLayout.setOnClickListener {
                (requireActivity() as MainActivity).openMessages()
            }
            // The previous flag tells updateSelectedDate to test "before yesterday" first when
            // picking the label.
            leftScrollArrow.setOnClickListener {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                updateSelectedDate(true)
            }
            rightScrollArrow.setOnClickListener {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                updateSelectedDate(false)
            }
            refreshTv.setOnClickListener {
                refreshShifts()
            }
            refresh.setOnRefreshListener {
                // The pull spinner is hidden at once, and refreshShifts does the actual reload.
                refresh.isRefreshing = false
                refreshShifts()
            }
            // Tapping the date tab jumps back to today
            customTabLayout.tabTitle.setOnClickListener {
                // Jumps back to todayDate, the timestamp taken when the view was created, not the
                // current clock time.
                calendar.time = todayDate
                updateSelectedDate(false)
            }
        }

        binding?.apply {
            // Each helper's observe call returns the Observer to register. All are tied to
            // viewLifecycleOwner, so they are removed when the view is destroyed.
            viewModel.shiftBundle.observe(
                viewLifecycleOwner,
                ShiftRequestsUpdater.observe(this, this@HomeFragment)
            )

            viewModel.messageEvent.observe(
                viewLifecycleOwner,
                MessagePreviewUpdater.observe(this, this@HomeFragment)
            )

            viewModel.loadingState.observe(viewLifecycleOwner, HomeStateHandler.observe(this@HomeFragment))

            viewModel.refreshRequests.observe(
                viewLifecycleOwner,
                ShiftRequestsRefresher.observe(this@HomeFragment)
            )

            viewModel.navigationEvents.observe(
                viewLifecycleOwner,
                HomeNavigationHandler.observe(this@HomeFragment)
            )

            viewModel.refreshEvent.observe(
                viewLifecycleOwner,
                ActiveBreakChecker.observe(this@HomeFragment)
            )

            viewModel.actionResult.observe(viewLifecycleOwner, ShiftActionHandler.observe(this@HomeFragment))

            viewModel.clockEvents.observe(viewLifecycleOwner, ErrorDialogObserver.observe(this@HomeFragment))

            viewModel.updateEvent.observe(viewLifecycleOwner, UpdateDialogHandler.observe(this@HomeFragment))
        }

        // Registered outside the binding block, so this observer is attached even when binding is
        // null.
        viewModel.unassignedShifts.observe(viewLifecycleOwner, UnassignedShiftHandler.observe(this))
    }

    /**
     * Codes 1 and 3 show a toast. Codes 2 and 4 still fetch shifts without a location unless
     * refreshEvent is true. Any other code does nothing. Every path then moves on to the
     * notification-permission check.
     */
    override fun onLocationFailed(exception: Int) {
        when (exception) {
            1 -> showToast(getString(R.string.something_went_wrong))
            3 -> showToast(getString(R.string.no_play_service))
            2, 4 -> {
                if (viewModel.refreshEvent.value != true) {
                    viewModel.fetchMyLocations(currentSelectedDate)
                }
            }
            else -> {}
        }
        requestNotificationPermission()
    }

    override fun onLocationChanged(location: LatLng) {
        // The location is stored first, so the fetch below can use it.
        viewModel.location = location
        if (viewModel.refreshEvent.value != true) {
            viewModel.fetchMyLocations(currentSelectedDate)
            requestNotificationPermission()
        } else viewModel.refreshEvent.postValue(false)
    }

    /**
     * Registered as a field initialiser because registerForActivityResult has to be called before
     * the fragment is started; the grant result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // whole check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED -> {

                    // When the system says a rationale should be shown, the user is sent to this
                    // app's settings page instead of seeing the system prompt.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        AlertDialog.Builder(requireContext())
                            .apply {
                                setTitle(R.string.enable_access_in_settings)
                                setMessage(R.string.enable_notification_access_in_settings_message)
                                setCancelable(false)
                                setPositiveButton(R.string.app_settings) { _, _ ->
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                            // A "package" URI with this app's package name makes
                                            // the settings screen open on this app's details page.
                                            data = Uri.fromParts("package", context.packageName, null)
                                        }
                                    startActivity(intent)
                                }
                                setNegativeButton(R.string.not_now) { _, _ ->
                                }
                            }.create().apply {
                                // Button colours are set in the show listener because
                                // AlertDialog.getButton returns the buttons only once the dialog
                                // is shown.
                                setOnShowListener {
                                    getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setTextColor(ContextCompat.getColor(context, R.color.blue))
                                    getButton(AlertDialog.BUTTON_NEGATIVE)
                                        .setTextColor(ContextCompat.getColor(context, R.color.blue))
                                }
                            }.show()
                    } else {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    /**
     * Nothing is fetched while hasBelteRa is set. Otherwise it fetches now when isRefreshing
     * is true. When it is false, it asks for a location and lets the location callbacks fetch.
     */
    fun refreshShifts() {
        if (!viewModel.hasBelteRa) {
            when (isRefreshing) {
                true -> {
                    viewModel.fetchMyLocations(currentSelectedDate)
                    requestNotificationPermission()
                }

                false -> requestLocation()
            }
            // Unassigned shifts are fetched in both branches, independently of the location path.
            viewModel.fetchUnassignedShifts()
        }
    }

    /**
     * Labels differ only in the order of tests. Stepping left from today gives "yesterday"; one
     * more step is before yesterdayDate, so the plain date text is shown. Stepping right checks
     * "after tomorrow" first in the same way.
     */
    fun updateSelectedDate(previous: Boolean = false, forceRefresh: Boolean = false) {
        binding?.apply {
            currentSelectedDate = calendar.time
            viewModel.selectedDate = currentSelectedDate
            val currentDateString = currentSelectedDate.formatDate("MMM d  EEE", false)
            // Reduces the selection to day precision so it can be compared by equals with the
            // three stored days. If parsing yields null, every branch falls through to the
            // formatted date text.
            val selectedDate = parseDate(currentDateString, "MMM d  EEE", false)

            if (previous) {
                customTabLayout.tabTitle.text = when {
                    selectedDate != null && selectedDate.before(yesterdayDate) ->
                        currentSelectedDate.formatDate("MMM d  EEE", false)
                    selectedDate != null && selectedDate.equals(yesterdayDate) -> getString(R.string.yesterday)

                    selectedDate != null && selectedDate.equals(todayDayDate) -> getString(R.string.today)
                    selectedDate != null && selectedDate.equals(tomorrowDate) -> getString(R.string.tomorrow)

                    else -> currentSelectedDate.formatDate("MMM d  EEE", false)
                }
            } else {
                customTabLayout.tabTitle.text = when {
                    selectedDate != null && selectedDate.after(tomorrowDate) ->
                        currentSelectedDate.formatDate("MMM d  EEE", false)
                    selectedDate != null && selectedDate.equals(yesterdayDate) -> getString(R.string.yesterday)

                    selectedDate != null && selectedDate.equals(tomorrowDate) -> getString(R.string.tomorrow)
                    selectedDate != null && selectedDate.equals(todayDayDate) -> getString(R.string.today)

                    else -> currentSelectedDate.formatDate("MMM d  EEE", false)
                }
            }

            // The date is copied to a local so the coroutine uses the day chosen now, even if
            // currentSelectedDate changes before it runs.
            val date = currentSelectedDate
            // When the selected day is today and the country code is "IN", fetchShiftsData is used
            // instead of fetchShifts. The return ensures that only one of the two fetches is
            // launched.
            if (selectedDate != null && selectedDate.equals(todayDayDate) &&
                viewModel.countryCode.value.orEmpty() == "IN"
            ) {
                with(viewModel) {
                    viewModelScope.launch(Dispatchers.IO) { fetchShiftsData(date) }
                }
                return
            }
            with(viewModel) {
                viewModelScope.launch(Dispatchers.IO) { fetchShifts(date) }
            }
        }
    }

    /**
     * Hides the list, the tab strip, the message count and the requests row, then shows the
     * Compose error screen, whose retry action calls apiError.retry().
     */
    fun showErrorState(
        apiError: ApiError, title: String?, message: String?
    ) {
        binding?.apply {
            myShiftsRv.isVisible = false
            composeErrorView.isVisible = true
            shiftTabLayout.isVisible = false
            messageCountLayout.isVisible = false
            shiftRequestsLayout.isVisible = false
            composeErrorView.setContent {
                ErrorScreen(message, title) { apiError.retry() }
            }
        }
    }

    fun startLiveNotificationWorker(
        action: String?,
        time: String?,
        shiftId: String?,
        breakStart: Long,
        breakStartLong: Long?,
        time2: Long,
        shiftTime2: Long,
        myTimer: String?,
        myMealTimer: String?,
        timeNow: String?
    ) {
        // "time" depends on the action. For example, with action "resume", time2 = 100 and
        // shiftTime2 = 40, the worker receives 40; for any other action it receives 100. The keys
        // do not follow the parameter names, so change the pairs here, not by parameter name.
        val inputData = mapOf(
            "id" to id,
            "type_id" to viewModel.conversationSid,
            "shift_action" to action,
            "shift_assigned" to viewModel.isInitialLoad,
            "meal_time" to breakStart,
            "shift_timer" to time2,
            "shift_meal_timer" to shiftTime2,
            "time" to if (action == "resume") shiftTime2 else time2,
            "shift_timings" to shiftId,
            "shift_title" to time,
            "time_duration" to breakStartLong,
            "shift_end" to myTimer,
            "timezone" to myMealTimer,
            "start_immediately" to true,
            "userId" to timeNow,
            "notification_type" to "live_notification"
        )
        // The application context is passed so the queued work does not keep a reference to the
        // activity.
        LiveNotificationWorker.enqueue(requireContext().applicationContext, inputData)
    }

    /**
     * This explicit accessor is why the property getter above carries a different JVM name.
     */
    fun getViewModel(): ShiftViewModel = viewModel

    /** A location request is on its way when a refresh was asked from MainActivity. */
    private val isRefreshing get() = viewModel.isRefreshing

    /** Asks for the device location; onLocationChanged or onLocationFailed then fetch the shifts. */
    private fun requestLocation() = startLocationUpdatesSafely()

    /** Reloads the day so the running shift's row and timers show its current state. */
    fun updateShiftActiveState() = viewModel.reloadForDate(viewModel.selectedDate)

    /**
     * The companion forwards to the instance method on the fragment it is given, so callers that
     * hold only a HomeFragment reference can start the worker.
     */
    companion object {
        /** Marks the home screen's own listeners (the R8-merged ones switch on it). */
        const val INITIAL_FLAG = 0

        fun startLiveNotificationWorker(
            fragment: HomeFragment, action: String?, time: String?, shiftId: String?, breakStart: Long,
            breakStartLong: Long?, time2: Long, shiftTime2: Long, myTimer: String?, myMealTimer: String?, timeNow: String?
        ) = fragment.startLiveNotificationWorker(action, time, shiftId, breakStart, breakStartLong, time2, shiftTime2, myTimer, myMealTimer, timeNow)
    }
}

/** The toolbar's menu button opens the account tab, where the app's menu lives. */
private fun MainActivity.openDrawer() {
    // If the bottom navigation view is not found, the safe call makes this do nothing.
    findViewById<com.google.android.material.navigation.NavigationBarView>(R.id.bottomNavigation)?.selectedItemId = R.id.accountFragment
}

/**
 * Opens the notifications screen with an explicit intent started from MainActivity.
 */
private fun MainActivity.openNotifications() =
    startActivity(Intent(this, com.pelnora.melvovan.ui.main.notifications.NotificationsActivity::class.java))

/**
 * Opens the message center with an explicit intent started from MainActivity.
 */
private fun MainActivity.openMessages() =
    startActivity(Intent(this, com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity::class.java))
