package app.myschedule

import androidx.lifecycle.viewModelScope
import app.concurrency.CoroutineLauncher
import tm.a1_2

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
            a1_2.c,
            block = { viewModel.loadShifts(ids) }
        )
    }
}
