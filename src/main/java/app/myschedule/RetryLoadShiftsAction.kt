package app.myschedule

import androidx.lifecycle.viewModelScope
import app.concurrency.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class RetryLoadShiftsAction(
    private val viewModel: MyScheduleViewModel,
    private val ids: List<String>
) : () -> Unit {

    /**
     * The retry requests the same id list this action was built with.
     */
    override fun invoke() {
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            Dispatchers.IO,
            block = { viewModel.loadShifts(ids) }
        )
    }
}
