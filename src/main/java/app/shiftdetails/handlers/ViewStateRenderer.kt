/*
 * Applies each shift action state to the details fragment's binding. Refreshing flips the view
 * flipper to its second child. Loading hides every action group and button and starts the shimmer,
 * and the other states first hide the shimmer. ActionCompleted sets groups and buttons from the
 * action's flags, draws meal-break progress, picks the main button label and, when resuming,
 * starts a MealBreakTimer in the view model's scope. Failed opens a dialog, and Idle only hides
 * the shimmer.
 */
package app.shiftdetails.handlers

import android.view.View
import app.network.error.formatDurationHms
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.TimerProgress
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftActionState as ShiftDetailsViewState
import com.pelnora.melvovan.ui.main.shifts.details.isEligibleToApply
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ViewStateRenderer(private val receiver: ShiftDetailsFragment) : (ShiftDetailsViewState) -> Unit {
    override fun invoke(state: ShiftDetailsViewState) {
        val binding = receiver.binding ?: return
        binding.apply {
            when (state) {
                is ShiftDetailsViewState.Refreshing -> viewFlipper.displayedChild = 1
                is ShiftDetailsViewState.Loading -> {
                    // If an earlier error replaced the details, its composable content is cleared
                    // and the details layout is restored before loading is shown.
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.setContent {}
                        errorComposeView.visibility = View.GONE
                        detailsLayout.visibility = View.VISIBLE
                    }
                    mealBreakGrp.visibility = View.GONE
                    clockedInGrp.visibility = View.GONE
                    approvedGrp.visibility = View.GONE
                    credentialsGrp.visibility = View.GONE
                    group2.visibility = View.GONE
                    applyBtn.visibility = View.GONE
                    clockOutBtn.visibility = View.GONE
                    viewFlipper.visibility = View.GONE
                    shimmerListViewContainer.visibility = View.VISIBLE
                    shimmerListViewContainer.startShimmer()
                }

                is ShiftDetailsViewState.ActionCompleted -> {
                    receiver.hideShimmer()
                    val action = state.action
                    // True when the shift is eligible to apply, a retry has happened, or approval
                    // is not pending; true hides the flipper. This is the negation of the
                    // condition ShiftDetailsRenderer uses to show it.
                    val isPendingApproval =
                        receiver.viewModel.shiftDetails.value?.isEligibleToApply == true ||
                                (receiver.viewModel.hasRetried || !receiver.viewModel.isPendingApproval)
                    val isFlipperVisible = if (isPendingApproval) View.GONE else View.VISIBLE
                    viewFlipper.visibility = isFlipperVisible

                    approvedGrp.visibility = if (action.isApprovedGroupVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The clocked-in group shows only while clock-out is offered and clock-in is
                    // not.
                    clockedInGrp.visibility = if (!action.clockIn && action.clockOut) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    mealBreakGrp.visibility = if (action.isMealBreakGroupVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }


                    credentialsGrp.visibility = if (action.isCredentialGroupVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Progress is drawn only for a positive consumed time. For example, 300 s
                    // consumed of a 1200 s meal time gives 300000 / 1200000 = 0.25. Consumed time
                    // at or past the meal time, including a meal time of 0, caps at 1.0, so the
                    // division never runs with a zero total.
                    if (action.mealStats.timeConsumed != null && action.mealStats.timeConsumed!! > 0) {
                        val elapsedMillis = TimeUnit.SECONDS.toMillis(
                            action.mealStats.timeConsumed ?: 0
                        )
                        val totalMillis = TimeUnit.SECONDS.toMillis(action.mealStats.mealTime)

                        var progress = if (elapsedMillis < totalMillis) {
                            elapsedMillis.toFloat() / totalMillis.toFloat() // Relative fraction
                        } else {
                            1.0f
                        }
                        // The footer shows elapsed time, formatted from milliseconds.
                        val timeText = formatDurationHms(elapsedMillis)
                        val timerProgress = TimerProgress(
                            time = timeText,
                            progress = progress,
                            remainingSeconds = 1
                        )
                        receiver.binding?.apply {
                            this.gaugeBar.progress = timerProgress.progress
                            this.footerText.text = timerProgress.time
                        }

                    }
                    // The first matching flag wins, in the order apply, withdraw, clock in, meal
                    // break, resume. With no flag set, the label falls back to the meal-break
                    // text, but the button is then hidden further down.
                    val buttonText = when {
                        action.apply -> receiver.getString(R.string.apply)
                        action.withdraw -> receiver.getString(R.string.withdraw)
                        action.clockIn -> receiver.getString(R.string.clock_in)
                        action.takeAMealBreak -> receiver.getString(R.string.take_a_meal_break)
                        // Picking this label also launches a MealBreakTimer from the consumed and
                        // meal times. Every ActionCompleted state with resume set launches another
                        // timer.
                        action.resume -> {
                            val viewModel = receiver.viewModel
                            val timeConsumed = action.mealStats.timeConsumed ?: 0L
                            val mealTime = action.mealStats.mealTime
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                MealBreakTimer(viewModel, timeConsumed, mealTime)()
                            }
                            receiver.getString(R.string.resume_shift)
                        }

                        else -> receiver.getString(R.string.take_a_meal_break)
                    }
                    applyBtn.text = buttonText
                    // The meal time in seconds is divided by 60 and truncated, e.g. 1800 gives 30
                    // and 90 gives 1. The result is both the plural quantity and its argument.
                    breakDurationText.text =
                        receiver.resources.getQuantityString(R.plurals.break_duration_placeholder,
                            action.mealStats.mealTime.div(60).toInt(),
                            action.mealStats.mealTime.div(60).toInt()
                        )
                    // The clocked-in note shows only when a clocked-in time exists, and is cleared
                    // otherwise.
                    noteText.text = if (action.clockedInTime != null) action.clockedIn else ""
                    applyBtn.isEnabled = action.isClockInButtonEnabled
                    // Hidden when no action flag is set, or when the country code is "IN" and the
                    // label is empty.
                    applyBtn.visibility =
                        if (((receiver.viewModel.preferences.countryCode == "IN" && applyBtn.text == "") || (!action.apply && !action.withdraw && !action.clockIn && !action.takeAMealBreak && !action.resume))) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    clockOutBtn.visibility = if (!action.clockOut) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // Enabled state comes from isClockOutButtonVisible while visibility comes from
                    // clockOut, so the button can be shown but disabled.
                    clockOutBtn.isEnabled = action.isClockOutButtonVisible
                }

                is ShiftDetailsViewState.Failed -> {
                    receiver.hideShimmer()
                    // A failure opens the early clock-out confirmation, and confirming it runs
                    // ClockOutEarlyActions.
                    ErrorDialog(
                        receiver.requireContext(),
                        R.string.clock_out_early,
                        R.string.clocking_out_early_msg,
                        R.string.yes_clock_out,
                        R.string.cancel,
                        R.drawable.ic_clock_out,
                        ClockOutEarlyActions(receiver)
                    ).show()
                }

                is ShiftDetailsViewState.Idle -> {
                    receiver.hideShimmer()
                }
            }
        }
    }
}
