/*
 * Shows a month calendar with the list of shifts for the picked day. onCreate injects
 * dependencies, creates the view model, and sets up a calendar that spans ten months either side
 * of the current one. It then hands calendar callbacks, button clicks and five LiveData streams to
 * helper classes, each of which gets this activity. Those helpers can read and write the
 * activity's public fields, so those fields act as state shared between them. selectDate updates
 * the heading, redraws the old and new day cells and asks the view model for that day's shifts on
 * a background thread.
 */
package com.pelnora.melvovan.ui.main.account.my_schedule

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.getWeekOrder
import androidx.lifecycle.viewModelScope
import com.kizitonwose.calendarview.model.CalendarMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.MyScheduleBinding
import app.dialogs.ProgressDialog
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import app.myschedule.CalendarMonthChangeHandler
import app.myschedule.CurrentMonthClickListener
import app.myschedule.CalendarDayBinder as CustomDayBinder
import app.myschedule.DailyScheduleListUpdater
import app.myschedule.ErrorResultHandler
import app.myschedule.LoadingVisibilityToggle
import app.myschedule.MonthChangeAction
import app.myschedule.MyScheduleViewModel
import app.myschedule.PreviousMonthClickListener
import app.myschedule.ProgressStateHandler
import app.myschedule.SelectDateFunction
import app.myschedule.WeekHeaderBinder

class MyScheduleActivity: BaseActivity() {

    /**
     * Filled by the inject call at the start of onCreate; viewModels reads it lazily, so it must
     * be set before viewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    val viewModel by viewModels<MyScheduleViewModel> { factory }
    val today: LocalDate = LocalDate.now()
    lateinit var binding: MyScheduleBinding
    /**
     * Gives the full month name plus a four-digit year.
     */
    val monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Gives the full month name, a two-digit day and the year; only selectDate uses it, for the
     * heading text.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
    /**
     * The calendar starts each week on the first day of this order.
     */
    val daysOfWeek = getWeekOrder()
    val currentMonth: YearMonth = YearMonth.now()

    /** The month the calendar shows, set by CalendarMonthChangeHandler on every month scroll. */
    lateinit var calendarMonth: CalendarMonth
    /**
     * Null until the first selectDate call; selectDate compares against it to skip repeat picks.
     */
    private var selectedDate: LocalDate? = null
    lateinit var customDayBinderAdapter: CustomDayBinder
    private lateinit var myScheduleAdapter: MyScheduleAdapter

    /** The day's shift list adapter, under the name the list updater reads. */
    val dailyScheduleAdapter: MyScheduleAdapter get() = myScheduleAdapter
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory exists before anything can touch the
        // view model.
        appComponent().activityComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        // Reading the lazy property here creates the view model right after injection, before any
        // observer or listener needs it.
        viewModel
        binding = MyScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbarTitleText.setText(R.string.my_schedule)
        // The scroll range runs from ten months back to ten months ahead, 21 months in all, and
        // the view opens on the current month.
        val firstMonth = currentMonth.minusMonths(10)
        val endMonth = currentMonth.plusMonths(10)
        binding.calendarView.setup(
            firstMonth,
            endMonth,
            daysOfWeek.first()
        )
        binding.calendarView.scrollToMonth(currentMonth)

        // Shift rows here do nothing when tapped.
        myScheduleAdapter = MyScheduleAdapter(NoOpShiftClickListener())
        binding.myScheduleRv.adapter = myScheduleAdapter

        // selectedDate is still null at this point, so the binder starts with no day marked.
        customDayBinderAdapter = CustomDayBinder(selectedDate, SelectDateFunction(this))
        binding.calendarView.apply {
            dayBinder = customDayBinderAdapter
            monthScrollListener = CalendarMonthChangeHandler(
                binding,
                this@MyScheduleActivity
            )
            monthHeaderBinder = WeekHeaderBinder(this@MyScheduleActivity)
        }
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.nextMonthBtn.setOnClickListener(
            CurrentMonthClickListener(
                binding,
                this
            )
        )
        binding.prevMonthTv.setOnClickListener(
            PreviousMonthClickListener(
                binding,
                this
            )
        )

        // Each stream gets its own handler; with this activity as owner, values arrive only while
        // it is at least started and stop once it is destroyed.
        viewModel.messageEvent.observe(this, Observer(ErrorResultHandler(this)))
        viewModel.uiStateLive.observe(this, Observer(ProgressStateHandler(binding, this)))
        viewModel.calendarMonthState.observe(this, Observer(MonthChangeAction(binding, this)))
        viewModel.shiftsState.observe(this, Observer(DailyScheduleListUpdater(this)))
        viewModel.loadingState.observe(this, Observer(LoadingVisibilityToggle(this)))
    }

    override fun onStart() {
        super.onStart()
        // A new dialog is made on every start; onStop dismisses it, and because onStop always
        // follows onStart, the lateinit field is set by then.
        progressDialog = ProgressDialog(this)
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun onFailure(e: ApiError, errorTitle: String?, errorDesc: String?) {
        binding.errorComposeView.apply {
            isVisible = true
            // The details layout is hidden so the error screen takes its place, and RetryAction
            // receives the error that failed.
            binding.detailsLayout.isVisible = false
            setContent {
                ErrorScreen(errorDesc, errorTitle, RetryAction(e))
            }
        }
    }

    fun selectDate(date: LocalDate) = selectDate(this, date)

    companion object {
        public const val INITIAL_INDEX = 0

        // Does nothing when the date is already selected, so tapping the same day twice neither
        // redraws nor reloads.
        fun selectDate(activity: MyScheduleActivity, date: LocalDate) {
            val binding = activity.binding
            if (activity.selectedDate != date) {
                val oldDate = activity.selectedDate
                activity.selectedDate = date
                binding.selectedDayTv.text = activity.getString(
                    R.string.shift_on_placeholder,
                    activity.dateFormatter.format(date)
                )
                // The binder must hold the new date before the notify calls below, because those
                // calls rebind the cells from it.
                activity.customDayBinderAdapter.selectedDate = activity.selectedDate
                binding.calendarView.apply {
                    // Both cells are rebound, so the old highlight clears and the new one shows;
                    // on the first pick there is no old cell to redraw.
                    if (oldDate != null) {
                        notifyDateChanged(oldDate)
                    }
                    notifyDateChanged(date)
                }
                // The shift ids come from the binder's selectedDay; when that is null, loadShifts
                // gets an empty list.
                val ids = activity.customDayBinderAdapter.selectedDay?.listOfIds ?: emptyList()
                // Loading runs on the IO dispatcher inside viewModelScope, so it is tied to the
                // view model's lifetime rather than the activity's.
                activity.viewModel.viewModelScope.launch(Dispatchers.IO) { activity.viewModel.loadShifts(ids) }
            }
        }
    }
}
