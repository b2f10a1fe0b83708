package app.shiftdetails.handlers

import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import kotlinx.coroutines.CoroutineScope

// The actions confirmed on the map screen over the shift details, as coroutine blocks.

/** Ends the meal break: the meal action without force. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DetailsResumeCoroutine(viewModel: ShiftDetailsViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { MealDiscardCoroutine(viewModel)() }

/** Starts the meal break. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DetailsMealStartCoroutine(viewModel: ShiftDetailsViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { MealEventCollector(viewModel)() }

/** Clocks in. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DetailsClockInCoroutine(viewModel: ShiftDetailsViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.performAction("clock_in", true, null) }
