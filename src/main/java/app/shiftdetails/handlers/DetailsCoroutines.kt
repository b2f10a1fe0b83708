package app.shiftdetails.handlers

import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/** The withdraw confirmation's work, as a coroutine block: sends the withdraw action. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DialogConfirmCoroutine(viewModel: ShiftDetailsViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { WithdrawEventCollector(viewModel)() }
