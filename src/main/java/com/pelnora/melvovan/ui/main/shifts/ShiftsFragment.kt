/*
 * Shows a three-tab shift list (a ViewPager2 linked to a TabLayout) with search, a date banner,
 * filter and notification controls, all driven by a ShiftSearchViewModel shared across the home
 * navigation graph. createBinding builds the view binding by hand, and onViewCreated then attaches
 * the tabs, click listeners and LiveData observers to that binding. When permissionPending is set,
 * onStart refreshes and asks for the notification permission; otherwise it starts location
 * updates, and the location callbacks lead into that same permission request. Filter results
 * returned by FilterActivity are stored on the view model, and dateSelectedTrigger is then fired.
 */
package com.pelnora.melvovan.ui.main.shifts

import app.banking.home.BankingKycClickHandler
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.LocationFragment
import com.melvovan.nurseapp.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.data.model.FilterModel
import com.pelnora.melvovan.ui.main.MainActivity
import app.databinding.ShiftsBinding
import app.databinding.ToolbarShiftsBinding
import app.di.CoreMapFactory
import app.banking.handlers.DispatchClickListener
import handlers.MultiActionClickListener
import app.banking.benefits.BenefitClickDispatcher
import app.banking.benefits.FragmentClickListener
import messages.MessageHelper
import storage.PreferenceStore
import app.shifts.ui.DialogShowListener
import app.shifts.ui.ListViewIconLambda
import shiftscreen.NotNowClickListener
import app.shifts.ui.NotificationIconUpdater
import app.shifts.ui.OpenSettingsClickListener
import app.shifts.ui.RefreshOnToggleLambda
import app.shifts.ui.SearchClearClickListener
import app.shifts.ui.SearchTextWatcher
import app.shifts.ui.ShiftRequestCountObserver
import app.shifts.ui.ShiftSearchViewModel
import app.shifts.ui.ShiftsActionClickListener
import app.shifts.ui.ShiftsLoadingObserver
import app.shifts.ui.ShiftsPagerAdapter
import app.shifts.ui.ShiftsRefreshObserver
import app.shifts.ui.SwipeRefreshListener
import app.shifts.ui.UpdateDialogHandler
import tabs.ChangeEnrollmentDirection
import utils.formatDate
import java.util.Calendar

class ShiftsFragment : LocationFragment<ShiftsBinding>() {

    /**
     * Assigned in onAttach. The factoryProducer below reads it lazily on first access, so
     * viewModel must not be touched before onAttach runs.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the home_nav back-stack entry, so other destinations in that graph get this same
     * instance and its state.
     */
    val viewModel: ShiftSearchViewModel by navGraphViewModels(
        R.id.home_nav,
        factoryProducer = { factory })

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created. A null result, from a cancelled filter screen,
     * leaves the current filter unchanged.
     */
    val filterLauncher =
        registerForActivityResult(FilterActivity.FilterContract()) { result: FilterModel? ->
            result?.let {
                // The filter is assigned before the trigger fires, so anything reacting to the
                // trigger already sees the new filter.
                viewModel.filterModel = it
                viewModel.dateSelectedTrigger.value = Unit
            }
        }

    /**
     * The grant or denial is only logged. The list is refreshed in both cases, so denying
     * notifications never blocks loading shifts.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            ActivityResultCallback { isGranted: Boolean ->
                if (isGranted)
                    Log.d("NOTIFY", "after permission launcher: permission is now granted ")
                else
                    Log.d("NOTIFY", "after permission launcher: permission is not granted ")
                viewModel.refresh()
            })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity
        // Throws ClassCastException unless the host is MainActivity and its homeComponent is a
        // CoreMapFactory.
        val appComponent = (hostActivity as MainActivity).homeComponent as CoreMapFactory
        factory = appComponent.createServiceMap()
        val preferenceStore: PreferenceStore = appComponent.component.preferenceStoreProvider.get()
    }


    /**
     * With a pending permission, location updates are not started here; the list loads and the
     * notification prompt follows. The shift count is fetched on every start, in either branch.
     */
    override fun onStart() {
        super.onStart()
        if (permissionPending) {
            viewModel.refresh()
            requestNotificationPermission()
        } else {
            startLocationUpdatesSafely()
        }
        viewModel.fetchShiftCount()
    }

    override fun hasLocation() = false

    override fun onStop() {
        super.onStop()
        // Selects the tab at index 0 (Browse), so the fragment reopens on the first page. The safe
        // calls cover the case where the view has already been destroyed.
        binding?.tabLayout?.getTabAt(DEFAULT_VALUE)?.select()
    }

    /**
     * Mirrors generated view binding. Children are looked up in order, and id always holds the one
     * currently sought. For example, if refreshTv is absent, the loop breaks with id =
     * R.id.refreshTv, and the exception names that resource. Some lookups only check that a view
     * exists and are never passed to ShiftsBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShiftsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_shifts, container, false)
        // Id of the child view being looked up; reported if that view is missing
        var id = R.id.calendarDateTv
        // do-while(false) with a labelled break acts as a single exit point for any missing view;
        // the loop never repeats.
        bind@ do {
            val calendarDateTv = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.closeImg
            val closeImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            // Assumes the layout root is a ConstraintLayout. It is passed twice to ShiftsBinding,
            // as the root and as the container used by hideDateBanner.
            val root = view as ConstraintLayout
            id = R.id.include
            val include = ViewBindings.findChildViewById<View>(view, id) ?: break@bind
            val toolbarBinding = ToolbarShiftsBinding.bind(include)
            id = R.id.navigateShiftRequest
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = R.id.newShiftsRequestMsg
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.refresh
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: break@bind
            id = R.id.refreshTv
            val refreshTv = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.searchEt
            val searchEt = ViewBindings.findChildViewById<EditText>(view, id) ?: break@bind
            id = R.id.searchImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = R.id.searchLayout
            val searchLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@bind
            id = R.id.shiftRequestCount
            val shiftRequestCount = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.shiftRequestCountLv
            val shiftRequestCountLv = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@bind
            id = R.id.shiftViewPager
            val shiftViewPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: break@bind
            id = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id) ?: break@bind
            id = R.id.topBaLayout
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@bind
            return ShiftsBinding(
                root, calendarDateTv, closeImg, root, toolbarBinding,
                refresh, refreshTv, searchEt, searchLayout, shiftRequestCount,
                shiftRequestCountLv, shiftViewPager, tabLayout
            )
        } while (false)
        // Reached only through a break, so id is the first required view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.include.shadowView.visibility = View.GONE
            binding.include.toolbarTitle.text = getString(R.string.shifts)
            binding.include.filterImg.apply {
                // The filter icon appears only when the preference value is exactly "EN"; every
                // other value, including null, hides it.
                visibility = if(viewModel.preferences.value == "EN")
                    View.VISIBLE
                else
                    View.GONE
            }
        }

        val shiftsPagerAdapter = ShiftsPagerAdapter(childFragmentManager, lifecycle)
        // Labels follow page order. The middle tab reads my_shifts for the "IN" or "AN"
        // preference, and applied otherwise.
        val tabs = listOf(
            R.string.browse,
            if (viewModel.preferences.value == "IN" || viewModel.preferences.value == "AN") {
                R.string.my_shifts
            } else {
                R.string.applied
            },
            R.string.completed
        )

        binding?.let { binding ->
            with(binding.shiftViewPager) {
                // With three pages and a limit of 3, every page stays alive while swiping instead
                // of being recreated.
                offscreenPageLimit = 3
                adapter = shiftsPagerAdapter
            }
            // Links tab selection with pager position. Per-tab setup is delegated to
            // ChangeEnrollmentDirection, which receives the label list.
            TabLayoutMediator(binding.tabLayout, binding.shiftViewPager, ChangeEnrollmentDirection(this, tabs))
                .attach()
        }
        binding?.let { binding ->
            binding.searchEt.addTextChangedListener(SearchTextWatcher(this))
            binding.include.searchImg.setOnClickListener(ShiftsActionClickListener(0, this, binding))
            binding.closeImg.setOnClickListener(SearchClearClickListener(binding, this))
            binding.refresh.setOnRefreshListener(SwipeRefreshListener(binding, this))
            binding.refreshTv.setOnClickListener(FragmentClickListener(this, 1))
            binding.include.calendarImg.setOnClickListener(MultiActionClickListener(1, binding, this))
            binding.calendarDateTv.setOnClickListener(BenefitClickDispatcher(2, binding, this))
            binding.include.filterImg.setOnClickListener(DispatchClickListener(this, 2))
            binding.include.notificationImg.setOnClickListener(app.listeners.MultiActionClickListener(this, 3))
            binding.shiftRequestCountLv.setOnClickListener(BankingKycClickHandler(this, 2))
        }

        // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView and never
        // touch a binding that has been released.
        binding?.let { binding ->
            viewModel.recentEnabled.observe(viewLifecycleOwner, ShiftsLoadingObserver(binding, this))
            viewModel.dateSelectedTrigger.observe(
                viewLifecycleOwner,
                ShiftsRefreshObserver(this)
            )
            viewModel.refreshTrigger.observe(
                viewLifecycleOwner,
                UpdateDialogHandler(this)
            )
            viewModel.shiftCount.observe(
                viewLifecycleOwner,
                NotificationIconUpdater(binding, this)
            )
            viewModel.rateError.observe(
                viewLifecycleOwner,
                ShiftRequestCountObserver(binding)
            )
            viewModel.loadingVisible.observe(
                viewLifecycleOwner,
                ListViewIconLambda(binding, this)
            )
            viewModel.retryTrigger.observe(
                viewLifecycleOwner,
                RefreshOnToggleLambda(this)
            )
        }
        // Sets the banner text once from the current selection; later changes need another call.
        updateCalendarDate()
    }

    /**
     * Codes 1 and 3 show a message, codes 2 and 4 refresh the list, and any other code only falls
     * through. The permission request runs after every code.
     */
    override fun onLocationFailed(errorCode: Int) {
        when (errorCode) {
            1 -> {
                MessageHelper.showMessage(this, R.string.something_went_wrong)
            }

            2, 4 -> {
                // Skips the refresh while retryTrigger is true, the same flag onLocationChanged
                // checks.
                if (viewModel.retryTrigger.value != true)
                    viewModel.refresh()
            }

            3 -> {
                MessageHelper.showMessage(this, R.string.no_play_service)
            }
        }
        requestNotificationPermission()
    }

    override fun onLocationChanged(lng: LatLng) {
        // Normally the location is stored with true and the permission request follows, which also
        // refreshes. During a retry it is stored with false and the flag is cleared instead.
        if (viewModel.retryTrigger.value != true) {
            viewModel.updateLocation(lng, true)
            requestNotificationPermission()
        } else {
            viewModel.updateLocation(lng, false)
            // postValue is asynchronous, so retryTrigger reads true until the main thread applies
            // the update.
            viewModel.retryTrigger.postValue(false)
        }
    }

    fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, notifications
        // are allowed, so this method only refreshes the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // Already granted: the list is simply refreshed.
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    viewModel.refresh()
                }

                // True after an earlier denial. A non-cancelable dialog then points to app
                // settings, so the user must press one of the two buttons to close it.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    val dialog = AlertDialog.Builder(
                        requireContext()
                    )
                        .apply {
                            setTitle(R.string.enable_access_in_settings)
                            setMessage(R.string.enable_notification_access_in_settings_message)
                            setCancelable(false)
                            setPositiveButton(
                                R.string.app_settings,
                                OpenSettingsClickListener(this@ShiftsFragment)
                            )
                            setNegativeButton(R.string.not_now, NotNowClickListener())
                        }.create().apply {
                            // The show listener is attached before show() is called, so it runs
                            // when the dialog first appears.
                            setOnShowListener(DialogShowListener(this))
                        }
                    dialog.show()
                }

                else -> {
                    // The result callback refreshes the list after either answer.
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            viewModel.refresh()
        }
    }

    companion object {
        /**
         * Tab index that onStop restores, which is the first (Browse) page.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Public wrapper that lets code holding this fragment reload the list without reaching into
     * the view model.
     */
    fun refreshShifts() = viewModel.refresh()

    /**
     * Hides the banner only if it is visible, so repeated calls do nothing. The delayed transition
     * on the container animates the layout shift that follows.
     */
    fun hideDateBanner() {
        binding?.let { binding ->
            if (binding.calendarDateTv.isVisible) {
                TransitionManager.beginDelayedTransition(binding.container, null)
                binding.calendarDateTv.visibility = View.GONE
            }
        }
    }

    fun updateCalendarDate() {
        // Falls back to today when nothing is selected. Only the first Calendar of the stored pair
        // is shown, formatted as day and short month, e.g. "5 Mar".
        val calendar = viewModel.selectedDate.value?.first ?: Calendar.getInstance()
        binding?.calendarDateTv?.apply {
            text = calendar.time.formatDate("d MMM", false)
        }
    }
}
