/*
 * Reruns the calendar load for the stored month and year on the IO dispatcher, inside the view
 * model's scope, which cancels it when the view model is cleared.
 */
package app.myschedule

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RetryLoadCalendarMonthAction(
    private val viewModel: MyScheduleViewModel,
    private val month: Int,
    private val year: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadCalendarMonth(
                    month,
                    year
                )
            }
    }
}
