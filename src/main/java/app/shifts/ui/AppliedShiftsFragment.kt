/*
 * Shows the user's applied shifts in a paged RecyclerView, driven by the view model it borrows
 * from its parent ShiftsFragment. onViewCreated builds the adapter and layout manager, attaches a
 * paging scroll listener, and subscribes handler objects to the view model's LiveData streams,
 * each bound to the view lifecycle. showError swaps the list for a Compose error screen whose
 * retry runs the error's own callback. The startLiveNotificationWorker pair packs shift timing
 * data into a map and schedules a LiveNotificationWorker with it.
 */
package app.shifts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerHolder
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.profilesetup2.ActionClickListener
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class AppliedShiftsFragment : BaseFragment<RecyclerHolder>() {

    /**
     * Set in onViewCreated; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ShiftAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Resolved on first use from the parent fragment, so it fails unless this fragment is hosted
     * inside a ShiftsFragment.
     */
    val viewModel by lazy {
        (parentFragment as ShiftsFragment).viewModel
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RecyclerHolder.bind(inflater.inflate(R.layout.fragment_applied,container,false))

    fun showError(error: ApiError, message:String, title:String) {
        // Does nothing once the view is gone and binding is null.
        val binding = binding ?: return
        val b = binding

        // Only the error view stays visible; the sort bar, both empty-state groups and the list
        // are hidden, and this method does not restore them.
        b.errorComposeView.visibility = View.VISIBLE
        b.sortLayout.visibility = View.GONE
        b.noShiftsFoundGrp.visibility = View.GONE
        b.noShiftsGrp.visibility = View.GONE
        b.appliedRv.visibility = View.GONE
        b.errorComposeView.setContent {
            // Retry does nothing if the error carries no onRetry callback.
            ErrorScreen(title, message) { error.onRetry?.invoke() }
        }

    }
    companion object {
        const val DEFAULT_INDEX = 0

        fun startLiveNotificationWorker(
            fragment: AppliedShiftsFragment,
            action: String,
            shiftTitle: String,
            shiftTimings: String,
            liveMealTime: Long,
            timeDuration: Long?,
            shiftTimer: Long,
            shiftMealTimer: Long,
            mBackgroundColor: String,
            mTimezone: String,
            messageBody: String
        ) {
            val applicationContext = fragment.requireContext().applicationContext

            // This map becomes the worker's input data. The time entry depends on the action: for
            // "resume" it takes shiftMealTimer, otherwise shiftTimer, so "resume" with
            // shiftMealTimer 900 and shiftTimer 3600 sends 900.
            val inputData = mapOf(
                "id" to fragment.id,
                "type_id" to fragment.viewModel.shiftId,
                "shift_action" to action,
                "shift_assigned" to fragment.viewModel.shiftAssigned,
                "meal_time" to liveMealTime,
                "shift_timer" to shiftTimer,
                "shift_meal_timer" to shiftMealTimer,
                "time" to if (action == "resume") shiftMealTimer else shiftTimer,
                "shift_timings" to shiftTimings,
                "shift_title" to shiftTitle,
                "time_duration" to timeDuration,
                "shift_end" to mBackgroundColor,
                "timezone" to mTimezone,
                "start_immediately" to true,
                "userId" to messageBody,
                "notification_type" to "live_notification"
            )

            LiveNotificationWorker.schedule(applicationContext, inputData)
        }
    }

    /**
     * Instance shortcut for the companion version; shiftEnd fills the mBackgroundColor slot,
     * stored under shift_end, and userId fills messageBody, stored under userId.
     */
    fun startLiveNotificationWorker(
        action: String, shiftTitle: String, shiftTimings: String, liveMealTime: Long, timeDuration: Long?,
        shiftTimer: Long, shiftMealTimer: Long, shiftEnd: String, timezone: String, userId: String
    ) = startLiveNotificationWorker(this, action, shiftTitle, shiftTimings, liveMealTime, timeDuration, shiftTimer, shiftMealTimer, shiftEnd, timezone, userId)

    /**
     * Clearing both values stops LiveData from redelivering the last action result when the
     * fragment becomes active again; ShiftActionHandler may then receive null.
     */
    override fun onStop() {
        super.onStop()
        viewModel.actionState.value = null
        viewModel.actionResult.value = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(context)
        // The language falls back to "EN" when the stored preference is null.
        adapter = ShiftAdapter(
            ShiftEventHandler(this),
            viewModel.preferences.language ?: "EN",
            "Applied", 4
        )
        binding?.run {
            appliedRv.addOnScrollListener(PaginationScrollListener(this@AppliedShiftsFragment))
            appliedRv.layoutManager = layoutManager
            appliedRv.adapter = adapter
        }

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again on the next onViewCreated without piling up duplicates.
        viewModel.nextPageShifts.observe(viewLifecycleOwner, ShiftsLoadedHandler(this))
        viewModel.totalCount.observe(viewLifecycleOwner, CountTextSetter(this))
        viewModel.sortOption.observe(viewLifecycleOwner, HeaderTextUpdater(this))
        viewModel.dateSelectedTrigger.observe(viewLifecycleOwner, AppliedListObserver(this))
        viewModel.dateFilterEnabled.observe(viewLifecycleOwner, ToggleAdapterLambda(this))
        viewModel.filterTrigger.observe(viewLifecycleOwner, ScrollToTopLambda(this))

        viewModel.firstPageLoadStateAlias.observe(viewLifecycleOwner, ShiftsStateLambda(this))
        viewModel.nextPageError.observe(viewLifecycleOwner, ErrorDialogHandler(this))

        viewModel.actionState.observe(viewLifecycleOwner, ShiftActionHandler(this))
        viewModel.locationError.observe(viewLifecycleOwner,ApiErrorHandler(this) )

        binding?.run {
            sortToggleImg.setOnClickListener(ActionClickListener(this@AppliedShiftsFragment, 2))
        }

    }

}
