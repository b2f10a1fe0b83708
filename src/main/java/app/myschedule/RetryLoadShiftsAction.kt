/*
 * Reruns the shift load for the stored ids on the IO dispatcher, inside the view model's scope.
 */
package app.myschedule

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RetryLoadShiftsAction(
    private val viewModel: MyScheduleViewModel,
    private val ids: List<String>
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadShifts(ids) }
    }
}
