package showlocation

import androidx.lifecycle.Lifecycle
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import kotlinx.coroutines.delay
import java.util.Date

class ShowLocationClockTicker(
    private val fragment: ShowLocationFragment
) {
    // Refreshes the shown time every second while the fragment is at least started
    suspend fun tick() {
        // The loop exits once the lifecycle drops below STARTED, so it must be started again on
        // the next start.
        while (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.binding?.timeText?.text = fragment.timeFormat?.format(Date())
            // delay is cancellable, so cancelling the calling coroutine also ends the loop.
            delay(1000)
        }
    }
}
