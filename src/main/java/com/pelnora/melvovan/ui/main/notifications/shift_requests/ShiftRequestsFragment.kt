/*
 * Shows the shift requests for one chosen day among three date tabs, and lets the user select
 * requests and accept them, with a separate path when some of them overlap. The dates come from a
 * shared Calendar cursor. setupDateTabs builds three dates from it, fills the tab texts and
 * fetches requests for the selected day through NotificationsViewModel, while the arrows, the
 * month picker and tab selection move the cursor first. The selection lives in selectedIds and
 * overlappingIds, which refresh and tab changes empty before fetching again. LiveData observers
 * built with the fragment feed results back, and the members at the end give the list handlers
 * other names for the same state and steps.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.content.Context
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import app.network.error.ApiError
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.ErrorScreen
import app.network.error.formatDate
import app.databinding.FragmentShiftRequestsBinding
import dialogs.BottomSheetDialog
import app.dialogs.ErrorDialog
import app.dialogs.ProgressDialog
import app.notifications.shiftrequests.ErrorDialogHandler
import app.notifications.shiftrequests.LoadingStateObserver
import app.notifications.shiftrequests.PositionChangedObserver
import app.notifications.shiftrequests.ProgressVisibilityObserver
import app.notifications.shiftrequests.SelectAllListener
import app.notifications.shiftrequests.ShiftRequestConfirmListener
import app.notifications.shiftrequests.ShiftRequestsListObserver
import app.notifications.shiftrequests.ShiftRequestsScrollListener
import app.notifications.shiftrequests.SuccessMessageObserver
import app.notifications.shiftrequests.TabSelectedListener
import app.notifications.shiftrequests.VersionUpdateHandler
import app.notifications.NotificationsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.base.BaseActivity
import storage.PreferenceStore

/**
 * The fields outlive the view, so when the view is recreated with selectedDate already set,
 * onViewCreated restores the old tabs instead of building new ones.
 */
class ShiftRequestsFragment : BaseFragment<FragmentShiftRequestsBinding>() {

    /**
     * Set in onAttach and read lazily by the viewModels delegate, so it must be assigned before
     * viewModel is first touched.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: NotificationsViewModel by viewModels { factory }
    lateinit var progressDialog: ProgressDialog

    /**
     * Date cursor shared by every date step; after setupDateTabs builds dates it sits three days
     * past the first visible date.
     */
    val calendar = Calendar.getInstance()

    /**
     * Day whose requests are fetched, as yyyy-MM-dd; null until the first tab setup, and a
     * non-null value makes onViewCreated take the restore path.
     */
    var selectedDate: String? = null

    lateinit var adapter: ShiftRequestsAdapter

    var selectAllFlag = false
    /**
     * Denominator of the "(selected/total)" label; it is also written through the selectedTab
     * alias below.
     */
    var totalCount = 0

    val selectedIds = ArrayList<String>()
    /**
     * Keyed by string and emptied on refresh and on every tab change.
     */
    val checkedStates = mutableMapOf<String, Boolean>()
    val overlappingIds = ArrayList<String>()

    var startDate: Date? = null
    var endDate: Date? = null

    /**
     * Always filled with the three dates that back tabs 0 to 2 before the tabs are read.
     */
    val currentlyVisibleDates = ArrayList<Date>()
    /**
     * Appended on each networked setup and never cleared, so its first three entries stay the
     * first set of dates built.
     */
    val defaultDates = ArrayList<Date>()
    /**
     * Parallel "MMM d" labels; entries 0 and 1 decide which tabs get the today and tomorrow
     * suffixes, so at least two must exist before tab texts are set.
     */
    val dateLabels = ArrayList<String>()

    /**
     * Tab text for other dates, e.g. "Mar 7  Thu" in an English locale.
     */
    lateinit var dateFormat: SimpleDateFormat

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The factory comes from the host's component; a host that is neither activity leaves
        // factory unset, and the first viewModel access then throws.
        if (context is MainActivity) {
            (requireActivity() as MainActivity).appComponent.createServiceMap().let {
                factory = it
            }
        } else if (context is NotificationsActivity) {
            (requireActivity() as NotificationsActivity).homeComponent.createServiceMap().let {
                factory = it
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Built anew on every start and dismissed on every stop, so no dialog outlives the visible
        // screen.
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShiftRequestsBinding {
        return FragmentShiftRequestsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.onStart()

        binding?.include?.tvTitle?.text = getString(R.string.shift_requests)

        dateFormat = SimpleDateFormat("MMM d  EEE", Locale.getDefault())

        binding?.let { binding ->
            repeat(3) {
                binding.shiftDateTabLayout.addTab(
                    binding.shiftDateTabLayout.newTab(),
                    binding.shiftDateTabLayout.tabCount == 0
                )
            }
        }

        // A first view has no selectedDate, so fresh dates are built and fetched; a recreated view
        // restores the kept dates and selected day.
        setupDateTabs(isUpdate = false, isNetworkCall = (selectedDate == null), prevSelect = (selectedDate != null))

        binding?.let { binding ->
            adapter = ShiftRequestsAdapter(
                requireContext(),
                ShiftRequestActionHandler(binding, this), viewModel.getSavedUserId()
            )

            binding.shiftRequestRv.apply {
                addOnScrollListener(ShiftRequestsScrollListener(binding, this@ShiftRequestsFragment))
                adapter = this@ShiftRequestsFragment.adapter
            }
        }

        binding?.apply {
            refresh.setOnRefreshListener {
                this@ShiftRequestsFragment.refresh()
            }

            allShiftSelectCb.setOnCheckedChangeListener(SelectAllListener(this@ShiftRequestsFragment))
            cancelBtn.setOnClickListener(app.banking.ActionClickListener(this@ShiftRequestsFragment, 1))
            confirmBtn.setOnClickListener {
                when {
                    overlappingIds.isNotEmpty() -> showOverlapDialog(false)
                    else -> showConfirmDialog("accept")
                }
            }
            include.backButton.setOnClickListener {
                // Outside the notifications screen the list sits in Home's requests sheet, which back closes.
                val host = requireActivity()
                if (host is NotificationsActivity) host.moveBack() else (parentFragment as? DialogFragment)?.dismiss()
            }

            rightScrollArrow.setOnClickListener {
                // Moves relative to the cursor's current position. For example, with tab 2
                // selected the cursor advances three days before the next three dates are
                // shown.
                calendar.add(
                    Calendar.DATE,
                    shiftDateTabLayout.selectedTabPosition + 1
                )

                setupDateTabs(isUpdate = false, isNetworkCall = true, prevSelect = false)

            }

            leftScrollArrow.setOnClickListener {
                // Example: with tab 0 selected the cursor moves back one day, with tab 1 it stays,
                // and with tab 2 it moves forward one day. updateDates then shows the first three
                // dates ever built and selects the tab matching the cursor.
                calendar.add(Calendar.DATE, shiftDateTabLayout.selectedTabPosition - 1)

                updateDates(calendar, true)


            }

            shiftDateTabLayout.addOnTabSelectedListener(
                TabSelectedListener(
                    this@ShiftRequestsFragment
                )
            )

            refreshTv.setOnClickListener {
                this@ShiftRequestsFragment.refresh()
            }

            selectedMonthTv.setOnClickListener {
                calendar.apply {
                    set(Calendar.YEAR, get(Calendar.YEAR) - 1)
                }
                DateUtils.onDayClickListener(
                    selectedMonthTv
                ) {
                    // The picked date becomes the cursor, and three new tabs starting there are
                    // built and fetched.
                    calendar.apply {
                        time = it
                    }

                    selectedMonthTv.text = it.formatDate("MMMM, yyyy", false)

                    setupDateTabs(isUpdate = false, isNetworkCall = true, prevSelect = false)
                }
            }
        }

        // Each observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed while the fragment lives on.
        binding?.let { binding ->
            viewModel.apply {
                pendingActionLive.observe(viewLifecycleOwner, LoadingStateObserver(this@ShiftRequestsFragment))
                count.observe(viewLifecycleOwner, PositionChangedObserver(this@ShiftRequestsFragment))
                loading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this@ShiftRequestsFragment))
                message.observe(viewLifecycleOwner, SuccessMessageObserver(this@ShiftRequestsFragment))
                shiftRequests.observe(viewLifecycleOwner, ShiftRequestsListObserver(binding, this@ShiftRequestsFragment))
                error.observe(viewLifecycleOwner, ErrorDialogHandler(this@ShiftRequestsFragment))
                updateMandatory.observe(viewLifecycleOwner, VersionUpdateHandler(this@ShiftRequestsFragment))
            }
        }

        // The lists outlive the view, so a recreated view starts with no selected or overlapping
        // ids.
        selectedIds.clear()
        overlappingIds.clear()
    }

    fun setupDateTabs(isUpdate: Boolean, isNetworkCall: Boolean, prevSelect:Boolean) {
        val binding = binding ?: return

        // Replace the visible dates with the next three days unless a previously selected date is being restored
        if (!prevSelect) {
            currentlyVisibleDates.clear()
            // Example: with the cursor on Mar 5, the visible dates become Mar 5, 6 and 7, and the
            // cursor ends on Mar 8.
            for (i in 0..2) {
                currentlyVisibleDates.add(calendar.time)
                if (isNetworkCall) {
                    defaultDates.add(currentlyVisibleDates[i])
                    dateLabels.add(calendar.time.formatDate("MMM d",false))
                }
                calendar.add(Calendar.DATE, 1)
            }
        }
        for (i in 0..2) {
            val tab = binding.shiftDateTabLayout.getTabAt(i)
            // Example: if dateLabels starts with "Mar 5" and "Mar 6", those tabs read "Mar 5" plus
            // the today string and "Mar 6" plus the tomorrow string, while Mar 7 falls to
            // dateFormat.
            tab?.text= when (currentlyVisibleDates[i].formatDate("MMM d",false)) {
                dateLabels[0] -> {
                    dateLabels[0] + " " + getString(R.string.today)
                }
                dateLabels[1] -> {
                    dateLabels[1] + " " + getString(R.string.tomorrow)
                }
                else -> {
                    dateFormat.format(currentlyVisibleDates[i])
                }
            }
        }
        // When restoring, select the tab showing the previously selected date
        binding.shiftDateTabLayout.getTabAt(if (isUpdate){
            2
        } else {
            if (prevSelect){
                // Compared as yyyy-MM-dd, so the time of day is ignored; a restored date that
                // matches neither of the first two tabs selects tab 2.
                if (selectedDate == currentlyVisibleDates[0].formatDate("yyyy-MM-dd", false)){
                    0
                } else if (selectedDate == currentlyVisibleDates[1].formatDate("yyyy-MM-dd", false)){
                    1
                } else {
                    2
                }
            } else {
                0
            }
        })?.select()

        // The first date carries the cursor's time of day, so a set built from the current instant
        // is already before the new instant read here, and the left arrow is disabled.
        binding.leftScrollArrow.isEnabled = currentlyVisibleDates[0].let { !it.before(Calendar.getInstance().getTime()) }

        startDate = currentlyVisibleDates[0]
        endDate = currentlyVisibleDates[2]

        if (isNetworkCall) {
            // Read after the tab selection above, so a fresh build with tab 0 selected fetches its
            // first date.
            selectedDate = currentlyVisibleDates[binding.shiftDateTabLayout.selectedTabPosition].formatDate("yyyy-MM-dd",false)

            binding.selectedMonthTv.text = currentlyVisibleDates[binding.shiftDateTabLayout.selectedTabPosition].formatDate("MMMM, yyyy",false)

            viewModel.fetchShiftRequests(selectedDate, true)
        }
        // The restore path fetches the kept selectedDate without changing it.
        if (prevSelect) {
            viewModel.fetchShiftRequests(selectedDate, true)
        }
    }

    fun clearSelection() {
        selectedIds.clear()
        // The count label is updated before the buttons, so both reflect the emptied lists.
        overlappingIds.clear()
        updateSelectionCount()
        updateActionButtons()
    }

    fun refresh() {
        val binding = binding ?: return
        binding.shiftRequestRv.visibility = View.GONE
        // The adapter's select-all is reset only when the box is unchecked, so a checked
        // select-all survives the refresh.
        if (!binding.allShiftSelectCb.isChecked) {
            adapter.setSelectAll(false)
        }
        checkedStates.clear()
        clearSelection()
        viewModel.fetchShiftRequests(selectedDate, true)
    }

    fun onTabSelected(position: Int) {
        // The cursor moves to the tapped tab's date, so the arrows step from there.
        calendar.time = currentlyVisibleDates[position]
        binding?.selectedMonthTv?.text = calendar.time.formatDate("MMMM, yyyy",false)
        selectedDate = calendar.time.formatDate("yyyy-MM-dd",false)
        binding?.allShiftSelectCb?.isChecked = false
        adapter.setSelectAll(false)
        checkedStates.clear()
        clearSelection()
        binding?.shiftRequestRv?.visibility = View.GONE
        viewModel.fetchShiftRequests(selectedDate, true)
    }

    fun showConfirmDialog(type: String?) {
        // Any type other than "accept" or "decline" gets an empty message.
        val message = when {
            type == "accept" -> {
                getString(R.string.shift_request_accept_conf,
                    resources.getQuantityString(R.plurals.shift_number_placeholder, selectedIds.size, selectedIds.size)
                    )
            }

            type == "decline" -> {
                getString(R.string.shift_request_decline_conf,
                    resources.getQuantityString(R.plurals.shift_number_placeholder, selectedIds.size, selectedIds.size))
            }

            else -> ""
        }
        // The answer, together with the type, is handled by ShiftRequestConfirmListener using this
        // fragment.
        ErrorDialog(
            context = requireContext(),
            errorImage = R.drawable.ic_question,
            noCta = R.string.close,
            yesCta = R.string.yes,
            message = message,
            listener = ShiftRequestConfirmListener(type,this),
            secondaryCtaBackground = true
        ).show()
    }

    fun showOverlapDialog(isDecline: Boolean) {
        val listener = object : BottomSheetDialog.Listener {
            override fun onCloseClick() {
            }

            override fun onPrimaryClick() {
                // Accepts every selected id, including the overlapping ones.
                viewModel.performAction(selectedIds, true)
            }

            override fun onSecondaryClick() {
                // Drop the overlapping shifts from the selection before accepting
                val shiftListIds = selectedIds
                for (id in overlappingIds) {
                    if (shiftListIds.contains(id)) {
                        shiftListIds.remove(id)
                    }
                }
                viewModel.performAction(shiftListIds, true)
            }
        }
        BottomSheetDialog(
            context = requireContext(),
            title = null,
            isDecline,
            primaryCta = R.string.accept_all,
            secondaryCta = R.string.skip_overlapping,
            closeCta = R.string.close,
            drawableId = R.drawable.ic_error_dialog,
            listener,
            message = getString(
                R.string.accept_overlap_shifts_conf,
                selectedIds.size,
                resources.getQuantityString(R.plurals.overlap_placeholder, overlappingIds.size, overlappingIds.size)
            )
        ).show()
    }


    fun showError(e: ApiError, message: String?, title: String?) {
        val binding = binding ?: return
        binding.apply {
            // Every list and selection group is hidden so that only the Compose error screen
            // shows.
            shiftRequestRv.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            acceptDeclineLv.visibility = View.GONE
            selectionGrp.visibility = View.GONE
            noShiftRequestGrp.visibility = View.GONE
            errorComposeView.setContent {
                ErrorScreen(
                    title,
                    message,
                    ViewModelCallbackLambda(e)
                )
            }
        }
    }

    private fun updateDates(calendar: Calendar, isMovingBackward: Boolean) {
        val binding = binding ?: return

        currentlyVisibleDates.clear()

        // All of defaultDates is copied, which can be more than three after several networked
        // setups; only the first three back the tabs.
        currentlyVisibleDates.addAll(defaultDates)

        if (isMovingBackward) {
            for (i in 0..2) {
                // Matched by "MMM d  EEE" text, so the time of day is ignored; if no date matches,
                // the selected tab stays unchanged.
                val currentDate = dateFormat.format(defaultDates[i])

                if (currentDate == dateFormat.format(calendar.time)) {
                    binding.shiftDateTabLayout.getTabAt(i)?.select()
                }
            }
        } else {
            // Moving forward always selects the last tab.
            binding.shiftDateTabLayout.getTabAt(2)?.select()
        }

        for (i in 0..2) {
            binding.shiftDateTabLayout.getTabAt(i)?.text = dateFormat.format(defaultDates[i])
        }

        // Same rule as in setupDateTabs; startDate is left as it was and only endDate follows the
        // shown dates.
        binding.leftScrollArrow.isEnabled = currentlyVisibleDates[0].let { !it.before(Calendar.getInstance().getTime()) }

        endDate = currentlyVisibleDates[2]
    }


    fun updateSelectionCount() {
        // Example: two selected out of seven gives "(2/7)".
        binding?.selectedShiftCount?.text = "${selectedIds.size}/$totalCount".let { "($it)" }
    }

    fun updateActionButtons() {
        val binding = binding ?: return
        // Animates the buttons appearing and disappearing inside the accept and decline bar.
        TransitionManager.beginDelayedTransition(binding.acceptDeclineLv)

        binding.cancelBtn.isVisible = selectedIds.isNotEmpty()
        // Both buttons show only while at least one request is selected.
        binding.confirmBtn.isVisible = selectedIds.isNotEmpty()
    }

    /*
     * The names the list handlers (app.notifications.shiftrequests) and the row handler use for
     * this screen's state and steps.
     */

    /** Set while the code itself ticks select-all, so the box's listener does not act on it. */
    var isProgrammaticChange = false
    /**
     * Property delegation, so reading or writing suppressCallbacks reads or writes
     * isProgrammaticChange.
     */
    var suppressCallbacks by ::isProgrammaticChange
    val conflictIds get() = overlappingIds
    /**
     * Writing selectedTab sets totalCount, which the count label shows.
     */
    var selectedTab by ::totalCount
    /**
     * filter and tabKind both return selectedDate.
     */
    val filter get() = selectedDate
    val tabKind get() = selectedDate
    /**
     * Returns the same list object, so the handlers' changes are changes to the fragment's
     * selection.
     */
    val selectedRequest get() = selectedIds
    /**
     * dates and schedules are the same list as the visible tab dates.
     */
    val dates get() = currentlyVisibleDates
    val schedules get() = currentlyVisibleDates

    fun viewModel() = viewModel
    /**
     * The host must be a BaseActivity, or the cast throws.
     */
    fun userPreferences(): PreferenceStore = (requireActivity() as BaseActivity).userPreferences
    fun updateSelection() = updateSelectionCount()
    fun updateSelectedCount() = updateSelectionCount()
    fun updateSelectionState() = updateActionButtons()
    fun onTabChanged(position: Int) = onTabSelected(position)
    fun setSelectAll(selectAll: Boolean) = adapter.setSelectAll(selectAll)
    fun performAction(type: String) = showConfirmDialog(type)
    fun onFailure(e: ApiError, message: String?, status: String?) = showError(e, message, status)

    /** The confirm button's step: overlapping requests ask how to go on, others are confirmed. */
    fun onActionClick() = if (overlappingIds.isNotEmpty()) showOverlapDialog(false) else showConfirmDialog("accept")

    /** A date picked before the last tab selects its tab; a later one restarts the tabs there. */
    fun selectDate(calendar: Calendar, agoDate: Boolean) = updateDates(calendar, agoDate)
    /**
     * Maps onto setupDateTabs with bottomSchedule inverted; for example, (false, false, false)
     * builds three fresh dates, selects tab 0 and fetches it.
     */
    fun loadSchedules(topSchedules: Boolean, bottomSchedule: Boolean, betweenSchedule: Boolean) =
        setupDateTabs(isUpdate = topSchedules, isNetworkCall = !bottomSchedule, prevSelect = betweenSchedule)
}

/** The nurse type ("IN", "AN", …) the row handler asks the preferences for. */
fun PreferenceStore.userType(): String? = getNurseType()
