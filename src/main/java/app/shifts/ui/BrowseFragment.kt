package app.shifts.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.paging.PagingData
import com.pelnora.melvovan.data.model.Shift
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ShiftsTabBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import app.utils.toFormattedDate
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Browse tab: shows shifts for one date picked from a strip of three date tabs. It shares its
 * search state with the parent fragment.
 */
class BrowseFragment : BaseFragment<ShiftsTabBinding>() {

    /**
     * This fragment must be hosted as a child of ShiftsFragment, or the cast throws on first
     * access. Both fragments then use the same view model instance.
     */
    val viewModel: ShiftSearchViewModel by lazy { (parentFragment as ShiftsFragment).viewModel }

    lateinit var adapter: ShiftAdapter
    lateinit var calendar: Calendar
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * These are where the arrows start from: the left arrow moves back from firstVisibleDate and
     * the right arrow moves on from lastVisibleDate.
     */
    private var firstVisibleDate: Date? = null
    /** The first date of the shown window, under the name the back-to-window click reads. */
    val currentlyVisibleFirstDate: Date? get() = firstVisibleDate
    private var lastVisibleDate: Date? = null
    var selectedCalendar: Calendar? = null

    lateinit var dateString: String


    /**
     * Filled only by the first loadDates call. updateDates and nUpdateArrows use it to recognise
     * the first three-day window.
     */
    lateinit var initialThreeDates: ArrayList<Date>
    lateinit var currentlyVisibleDates: ArrayList<Date>

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Disabling the TabLayout alone does not stop taps on its tabs, so each tab view's
     * clickability is switched as well.
     */
    fun setTabsEnabled(enabled: Boolean) {
        binding?.apply {
            shiftDateTabLayout.isEnabled = enabled
            leftScrollArrow.isEnabled = enabled
            rightScrollArrow.isEnabled = enabled
            // Also disable tabs inside the TabLayout
            for (i in 0 until shiftDateTabLayout.tabCount) {
                val tab = shiftDateTabLayout.getTabAt(i)
                tab?.view?.isClickable = enabled
            }
        }
    }

    /**
     * Binds fragment_browse by hand. Every listed view must exist, including some that are only
     * checked and not stored in the binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShiftsTabBinding {
        val view = inflater.inflate(R.layout.fragment_browse, container, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.browseRv
        // Each failed lookup leaves the block with missingId still naming that view. Only a
        // complete lookup reaches the return below.
        run {
            val browseRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.browseScrollView
            ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, missingId) ?: return@run
            missingId = R.id.leftScrollArrow
            val leftScrollArrow = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@run
            missingId = R.id.noShiftsFoundGrp
            val noShiftsFoundGrp = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.noShiftsFoundImg
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.noShiftsFoundMsgTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.noShiftsFoundTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.noShiftsGrp
            val noShiftsGrp = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.noShiftsImg
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.noShiftsMsgTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.noShiftsTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.numberOfShiftsTv
            val numberOfShiftsTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.rightScrollArrow
            val rightScrollArrow = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@run
            missingId = R.id.shiftDateLv
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.shiftDateTabLayout
            val shiftDateTabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId) ?: return@run
            missingId = R.id.shimmer_view_container
            val shimmerViewContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: return@run
            missingId = R.id.singleViewShimmer
            val singleViewShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: return@run
            missingId = R.id.sortByTv
            val sortByTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.sortLayout
            val sortLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.sortToggleImg
            val sortToggleImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            // The root of fragment_browse must be a ConstraintLayout, or this cast throws.
            return ShiftsTabBinding(
                view as ConstraintLayout,
                browseRv,
                errorComposeView,
                leftScrollArrow,
                noShiftsFoundGrp,
                noShiftsGrp,
                numberOfShiftsTv,
                rightScrollArrow,
                shiftDateTabLayout,
                shimmerViewContainer,
                singleViewShimmer,
                sortByTv,
                sortLayout,
                sortToggleImg
            )
        }
        // Reached only when a lookup above failed. The message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * Fills the three date tabs starting from [calendar].
     * If the previous button was clicked the last tab is selected, otherwise the first one.
     * Only the initial load stores the dates in [initialThreeDates].
     */
    fun loadDates(isPreviousButtonClicked: Boolean, providerOnInitLoading: Boolean) {

        // The tabs must already exist. For a missing tab, getTabAt gives null and the text is
        // silently skipped.
        binding?.apply {
            //set current date into the first tab and calculate other dates
            currentlyVisibleDates.clear()
            for (i in 0 until 3) {
                currentlyVisibleDates.add(calendar.time)

                shiftDateTabLayout.getTabAt(i)
                    ?.text = dateFormat.format(currentlyVisibleDates[i])

                // Moves the shared calendar on by one day per tab. After the loop it points at the
                // day after the third computed date.
                calendar.add(Calendar.DATE, 1)
            }
            // if user selects next or previous date then we don't replace the initial tabs
            if (providerOnInitLoading) {
                initialThreeDates.addAll(currentlyVisibleDates)
            }
            // After moving back, the selection lands on tab 2, the date just before the window
            // that was left.
            val tabPositionToSelect = if (isPreviousButtonClicked) {
                2
            } else {
                0
            }
            //check if the previous button was clicked then the last tab should be selected
            val selectedTab = shiftDateTabLayout.getTabAt(tabPositionToSelect)

            // If the tab is already selected, only onTabReselected fires, which does nothing, so
            // no new search starts.
            selectedTab?.select()

            // While the date filter is off, the left arrow is disabled when the first tab is
            // today. The strings are compared in dateFormat, so the time of day does not matter.
            if (viewModel.dateFilterEnabled.value != true) {
                leftScrollArrow.isEnabled =
                    dateFormat.format(currentlyVisibleDates[0]) != dateFormat.format(
                        Calendar.getInstance().time
                    )
            }

            firstVisibleDate = currentlyVisibleDates[0]
            lastVisibleDate = currentlyVisibleDates[2]
        }
    }

    /**
     * position indexes currentlyVisibleDates and comes from the tab listener, so it is 0 to 2.
     */
    fun selectDate(position: Int) {
        calendar.time = currentlyVisibleDates[position]
        // This is the same Calendar object as calendar, not a copy, so later arrow moves also
        // change it.
        selectedCalendar = calendar
        viewModel.selectedDate.value = Pair(calendar, false)
        dateString = calendar.time.toString()
        // The search takes the date as a yyyy-MM-dd string.
        dateString = dateString.toFormattedDate("yyyy-MM-dd")
        viewModel.searchShifts(dateString, resetSearch = true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context)
        calendar = Calendar.getInstance()
        currentlyVisibleDates = ArrayList()
        initialThreeDates = ArrayList()

        // The same pattern formats the tab labels and is used for the same-day checks in loadDates
        // and updateDates.
        dateFormat = SimpleDateFormat("MMM d  EEE", Locale.getDefault())
        //create the three date tabs in TabLayout
        binding?.apply {
            // The tabs must exist before loadDates writes their labels.
            for (i in 0 until 3) {
                shiftDateTabLayout.addTab(shiftDateTabLayout.newTab())
            }
        }
        // The tab listener is not attached yet, so this first selection starts no search.
        loadDates(false, true)
        // "EN" is used when no language preference is set.
        adapter = ShiftAdapter(
            ShiftsEventListener(this),
            viewModel.preferences.value ?: "EN",
            allowShiftsLottieAnimation = true,
            sourceTab = "Browse"
        )

        binding?.browseRv?.addOnScrollListener(ShiftsScrollListener(this))

        binding?.browseRv?.layoutManager = layoutManager
        binding?.browseRv?.adapter = adapter

        //setup observers
        viewModel.nearbyShifts.observe(viewLifecycleOwner, nUpdateAdapterListObserver())
        viewModel.firstPageRequestCount.observe(viewLifecycleOwner, nUpdateList())
        viewModel.sortOption.observe(viewLifecycleOwner, nUpdateTabList())
        viewModel.dateSelectedTrigger.observe(viewLifecycleOwner, nBrowseObserver())
        viewModel.dateFilterEnabled.observe(viewLifecycleOwner, nUpdateArrows())
        viewModel.selectedDate.observe(viewLifecycleOwner, nUpdateSelectedDates())
        viewModel.searchTrigger.observe(viewLifecycleOwner, scrollToTopObserver())
        viewModel.loadStateAlias.observe(viewLifecycleOwner, loadStateListener())
        viewModel.loadStateAlias.observe(viewLifecycleOwner, ShiftsStateRenderer(this))
        viewModel.firstPageError.observe(viewLifecycleOwner, firstPageErrorObserver())

        binding?.apply {
            sortToggleImg.setOnClickListener {

                val dialog: Dialog = app.ui.base.views.showCustomDialog(
                    R.layout.sort_filter_pop_up,
                    app.ui.base.views.ShowCustomDialogPosition.BOTTOM,
                    requireContext()
                )

                val ageAsc = dialog.findViewById<TextView>(R.id.ageAsc)!!
                val ageDes = dialog.findViewById<TextView>(R.id.ageDes)!!
                val distanceAsc = dialog.findViewById<TextView>(R.id.distanceAsc)!!
                val distanceDes = dialog.findViewById<TextView>(R.id.distanceDes)!!

                // The option is lowercased before it is matched against the keys. A null or
                // unknown option leaves all four choices unselected.
                when (viewModel.sortOption.value?.lowercase()) {
                    DefaultConfig.KEY_AGE_ASCENDING -> {
                        ageAsc.isSelected = true
                        ageDes.isSelected = false
                        distanceAsc.isSelected = false
                        distanceDes.isSelected = false
                        // Age and distance share the same ascending and descending icons.
                        sortByTv.text = "Sort by Age"
                        sortToggleImg.setImageResource(R.drawable.shift_price_ascending)
                        formAnimationAscDesAnimation(
                            sortToggleImg,
                            R.drawable.shift_price_ascending,
                            R.drawable.shift_price_descending
                        )
                    }

                    DefaultConfig.KEY_AGE_DESCENDING -> {
                        ageAsc.isSelected = false
                        ageDes.isSelected = true
                        distanceAsc.isSelected = false
                        distanceDes.isSelected = false
                        sortByTv.text = "Sort by Age"
                        sortToggleImg.setImageResource(R.drawable.shift_price_descending)
                        formAnimationAscDesAnimation(
                            sortToggleImg,
                            R.drawable.shift_price_descending,
                            R.drawable.shift_price_ascending
                        )
                    }

                    DefaultConfig.KEY_DISTANCE_ASCENDING -> {
                        ageAsc.isSelected = false
                        ageDes.isSelected = false
                        distanceAsc.isSelected = true
                        distanceDes.isSelected = false
                        sortByTv.text = "Sort by Distance"
                        sortToggleImg.setImageResource(R.drawable.shift_price_ascending)
                        formAnimationAscDesAnimation(
                            sortToggleImg,
                            R.drawable.shift_price_ascending,
                            R.drawable.shift_price_descending
                        )
                    }

                    DefaultConfig.KEY_DISTANCE_DESCENDING -> {
                        ageAsc.isSelected = false
                        ageDes.isSelected = false
                        distanceAsc.isSelected = false
                        distanceDes.isSelected = true
                        sortByTv.text = "Sort by Distance"
                        sortToggleImg.setImageResource(R.drawable.shift_price_descending)
                        formAnimationAscDesAnimation(
                            sortToggleImg,
                            R.drawable.shift_price_descending,
                            R.drawable.shift_price_ascending
                        )
                    }

                    else -> {
                        ageAsc.isSelected = false
                        ageDes.isSelected = false
                        distanceAsc.isSelected = false
                        distanceDes.isSelected = false
                    }
                }

                if (viewModel.sortOption.value?.lowercase() == DefaultConfig.KEY_AGE_ASCENDING) ageAsc.isSelected =
                    true
                if (viewModel.sortOption.value?.lowercase() == DefaultConfig.KEY_AGE_DESCENDING) ageDes.isSelected =
                    true
                if (viewModel.sortOption.value?.lowercase() == DefaultConfig.KEY_DISTANCE_ASCENDING) distanceAsc.isSelected =
                    true
                if (viewModel.sortOption.value?.lowercase() == DefaultConfig.KEY_DISTANCE_DESCENDING) distanceDes.isSelected =
                    true

                // The list is emptied first, so no rows in the old order stay visible while the
                // new sort loads.
                ageAsc.setOnClickListener {
                    adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    sortByTv.text = "Sort by Age"
                    viewModel.onAgeSort(DefaultConfig.KEY_AGE_ASCENDING)
                    formAnimationAscDesAnimation(
                        sortToggleImg,
                        R.drawable.shift_price_ascending,
                        R.drawable.shift_price_descending
                    )
                    dialog.dismiss()
                }
                ageDes.setOnClickListener {
                    adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    sortByTv.text = "Sort by Age"
                    viewModel.onAgeSort(DefaultConfig.KEY_AGE_DESCENDING)
                    formAnimationAscDesAnimation(
                        sortToggleImg,
                        R.drawable.shift_price_descending,
                        R.drawable.shift_price_ascending
                    )
                    dialog.dismiss()
                }
                distanceAsc.setOnClickListener {
                    adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    sortByTv.text = "Sort by Distance"
                    viewModel.onDistanceSort(DefaultConfig.KEY_DISTANCE_ASCENDING)
                    formAnimationAscDesAnimation(
                        sortToggleImg,
                        R.drawable.shift_price_ascending,
                        R.drawable.shift_price_descending
                    )
                    dialog.dismiss()
                }
                distanceDes.setOnClickListener {
                    adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    sortByTv.text = "Sort by Distance"
                    viewModel.onDistanceSort(DefaultConfig.KEY_DISTANCE_DESCENDING)
                    formAnimationAscDesAnimation(
                        sortToggleImg,
                        R.drawable.shift_price_descending,
                        R.drawable.shift_price_ascending
                    )
                    dialog.dismiss()
                }
            }

            shiftDateTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A null tab falls back to the first date.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectDate(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })


            rightScrollArrow.setOnClickListener {
                lastVisibleDate?.let { lastVisible ->
                    calendar.time = lastVisible
                }
                // loadDates counts from calendar, so the next window starts at lastVisibleDate
                // rather than the day after it.
                loadDates(isPreviousButtonClicked = false, providerOnInitLoading = false)
                // The pair holds the calendar object itself, set to the selected tab's date.
                calendar.time = currentlyVisibleDates[shiftDateTabLayout.selectedTabPosition]
                viewModel.selectedDate.value = Pair(calendar, true)
            }

            //get previous dates from existing to load
            leftScrollArrow.setOnClickListener {
                firstVisibleDate?.let { firstVisibleDate ->
                    calendar.time = firstVisibleDate
                }
                // If the first visible date is day D, calendar becomes D-3 and the dates computed
                // are D-3, D-2 and D-1.
                calendar.add(Calendar.DATE, -3)
                loadDates(isPreviousButtonClicked = true, providerOnInitLoading = false)
                // The pair holds the calendar object itself, set to the selected tab's date.
                calendar.time = currentlyVisibleDates[shiftDateTabLayout.selectedTabPosition]
                viewModel.selectedDate.value = Pair(calendar, true)
            }
        }
    }


    // -------------------------------------------------------------------------------------------
    // STATE LISTENERS
    // -------------------------------------------------------------------------------------------
    /**
     * Observes the load state of the paging adapter and updates the number of shifts text
     * on base of the number of items loaded.
     */
    private fun loadStateListener(): (Any?) -> Unit = { _ ->
        if (isAdded && view != null && context != null) {
            //update the tab title selection on base of number of items
            when (val itemCount = adapter.itemCount) {
                // Zero and one both take the singular word. {0} is the count and {1} the word.
                0, 1 -> {
                    binding?.numberOfShiftsTv?.text = getString(R.string.shifts_nearby_template)
                        .replace("{0}", itemCount.toString())
                        .replace("{1}", getString(R.string.shift))
                }
                else -> {
                    binding?.numberOfShiftsTv?.text = getString(R.string.shifts_nearby_template)
                        .replace("{0}", itemCount.toString())
                        .replace("{1}", getString(R.string.shifts))
                }

            }
        }
    }

    /**
     * Observes errors from the first page of the paging adapter and shows the error screen.
     */
    private fun firstPageErrorObserver(): (ApiError?) -> Unit = { error ->
        if (error != null) {
            // The error's toString text is shown as the description.
            showError(error, error.toString(), getString(R.string.error_title))
        }
    }


    // -------------------------------------------------------------------------------------------
    // OBSERVERS
    // -------------------------------------------------------------------------------------------
    /**
     * Enables or disables the date tabs and scroll arrows when the date selection trigger changes.
     */
    private fun nBrowseObserver(): (Unit) -> Unit = {
        setTabsEnabled(viewModel.dateFilterEnabled.value != true)
    }

    /**
     * Observes changes in the calendar selection.
     *
     * When the boolean of the pair is false it updates the displayed dates (the arrow handlers
     * load their dates themselves), then searches shifts for the selected date formatted as
     * "yyyy-MM-dd".
     */
    private fun nUpdateSelectedDates(): (Pair<Calendar, Boolean>) -> Unit = {
        it.second.let { dateClickType ->

            if (!dateClickType) updateDates(selectedCalendar ?: Calendar.getInstance())
        }
        selectedCalendar = it.first
        dateString = it.first.time.toString()
        dateString = dateString.toFormattedDate("yyyy-MM-dd")
        viewModel.searchShifts(dateString, resetSearch = true)
    }

    /**
     * Listens for changes in the date filter state.
     *
     * - When the filter is enabled, both scroll arrows are hidden and disabled.
     * - When the filter is disabled, both scroll arrows are shown; if the left arrow was disabled
     *   it is enabled only when earlier initial dates exist, and the right arrow stays disabled.
     */
    private fun nUpdateArrows(): (Boolean) -> Unit = { enabled ->
        binding?.apply {
            // The right arrow stays enabled only while the filter is off and the left arrow was
            // already enabled.
            var rightScrollEnabled = true
            if (enabled) {
                leftScrollArrow.visibility = View.GONE
                rightScrollArrow.visibility = View.GONE
                leftScrollArrow.isEnabled = false
                rightScrollEnabled = false
            } else {
                leftScrollArrow.visibility = View.VISIBLE
                rightScrollArrow.visibility = View.VISIBLE
                // When the left arrow was disabled, it is enabled only if the first visible date
                // sits at index 1 or 2 of initialThreeDates. Index 0 and not found (-1) both keep
                // it disabled. indexOf uses Date equality, which is to the millisecond.
                if (!leftScrollArrow.isEnabled) {
                    leftScrollArrow.isEnabled =
                        initialThreeDates.indexOf(currentlyVisibleDates[0]) > 0
                    rightScrollEnabled = false
                }
            }
            rightScrollArrow.isEnabled = rightScrollEnabled
        }
    }

    /**
     * Observes updates in the sort option; no view is changed here.
     */
    private fun nUpdateTabList(): (Pair<String, Boolean>?) -> Unit = { _ ->
    }

    /**
     * Observes changes in the shift request count and shows it in the number of shifts text.
     */
    private fun nUpdateList(): (Int) -> Unit = { count ->
        binding?.numberOfShiftsTv?.text = getString(R.string.shifts_nearby_template)
            .replace("{0}", count.toString())
            .replace("{1}", getString(if (count == 1) R.string.shift else R.string.shifts))
    }

    /**
     * Scrolls the shifts list back to the top when a new search is triggered.
     */
    private fun scrollToTopObserver(): (Any?) -> Unit = {
        binding?.browseRv?.scrollToPosition(0)
    }

    /**
     * Submits updated data to the paging adapter when the shifts list changes.
     */
    private fun nUpdateAdapterListObserver(): (Pair<List<Shift>, Boolean>) -> Unit =
        { shifts ->
            adapter.updateShifts(shifts.first, shifts.second)
        }


    // -------------------------------------------------------------------------------------------
    // HELPER FUNCTIONS
    // -------------------------------------------------------------------------------------------
    /**
     * Updates the date tabs with new dates based on the selected calendar.
     *
     * This function iterates through the initial set of three dates (initialThreeDates) and compares their formatted string
     * (using the configured dateFormat) with the formatted string of the provided calendar date. If a match is found, it:
     * 1. Clears and repopulates currentlyVisibleDates with all dates from initialThreeDates.
     * 2. Marks that corresponding tab in the TabLayout as selected.
     *
     * After processing matching dates, it then:
     * - Loops through the TabLayout tabs to update their displayed text using dateFormat and the currentlyVisibleDates array.
     * - Adjusts the enabled state of the left scroll arrow based on whether the first date in currentlyVisibleDates
     *   is different from today's formatted date.
     * - Updates lastVisibleDate with the third date in currentlyVisibleDates.
     *
     * @param calendar The Calendar instance representing the target date to match.
     */
    fun updateDates(calendar: Calendar) {

        //calculate dates
        binding?.apply {

            // Dates are matched by formatted day. On a match, the visible dates reset to the first
            // window and that tab is selected, which can start a search through the tab listener.
            // With no match, currentlyVisibleDates is left as it was.
            for (i in 0 until 3) {
                if (dateFormat.format(initialThreeDates[i]) == dateFormat.format(calendar.time)) {
                    currentlyVisibleDates.clear()
                    currentlyVisibleDates.addAll(initialThreeDates)
                    shiftDateTabLayout.getTabAt(i)
                        ?.select()
                }
            }


            //set current date into the first tab and calculate other dates
            for (i in 0 until 3) {
                // The labels always come from the first three entries of currentlyVisibleDates.
                shiftDateTabLayout.getTabAt(i)
                    ?.text = dateFormat.format(currentlyVisibleDates[i])
            }

            //check if there are any dates left in the past
            leftScrollArrow.isEnabled =
                dateFormat.format(currentlyVisibleDates[0]) != dateFormat.format(
                    Calendar.getInstance().time
                )

            lastVisibleDate = currentlyVisibleDates[2]
        }
    }

    /**
     * The error screen replaces the list, the sort bar and both empty states.
     */
    fun showError(error: ApiError, errorMessage: String, title: String) {

        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            noShiftsGrp.visibility = View.GONE
            noShiftsFoundGrp.visibility = View.GONE
            sortLayout.visibility = View.GONE
            browseRv.visibility = View.GONE

            errorComposeView.setContent {
                ErrorScreen(header = title, description = errorMessage, onCrossClick = {
                })
            }
        }
    }


    /** loadDates under the names the date handlers pass. */
    fun loadDates(usePrevDates: Boolean, isForceSelect: Boolean, unit: Unit = Unit) =
        loadDates(isPreviousButtonClicked = usePrevDates, providerOnInitLoading = isForceSelect)
}
