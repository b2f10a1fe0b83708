/*
 * Clears isInitialLoad, then launches a forced, navigating clock_in with no reason on
 * Dispatchers.IO and returns without waiting for it.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClockInCoroutine(private val viewModel: ShiftViewModel) {
    suspend fun run() {
        viewModel.isInitialLoad = false
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            ClockActionCoroutine(viewModel, "clock_in", true, true, null).run()
        }
    }

    suspend operator fun invoke() = run()
}
