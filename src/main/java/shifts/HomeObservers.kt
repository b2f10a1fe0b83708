package shifts

import androidx.lifecycle.Observer
import app.databinding.FragmentHomeBinding
import app.home.actions.ErrorDialogHandler
import app.home.actions.HomeErrorHandler
import app.home.actions.HomeStateRenderer
import app.home.actions.MessageCountBinder
import app.home.actions.ShiftActiveObserver
import app.home.actions.ShiftRequestsBinder
import app.home.actions.ShiftViewModel
import app.home.actions.UpdateDialogLambda
import app.network.error.ApiError
import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.data.model.BelteRaUnassignedShifts
import com.pelnora.melvovan.ui.main.home.HomeFragment

// The home screen's observers, each built over the handler class that does the work.

/** Request banner, notification bell and the home rows. */
object ShiftRequestsUpdater {
    fun observe(binding: FragmentHomeBinding, fragment: HomeFragment) =
        Observer<Triple<Int, List<Any>, Int>?> { ShiftRequestsBinder(binding, fragment)(it) }
}

/** Unread messages badge. */
object MessagePreviewUpdater {
    fun observe(binding: FragmentHomeBinding, fragment: HomeFragment) =
        Observer<Pair<String?, Long>> { MessageCountBinder(binding, fragment)(it) }
}

/** Shimmers and the early clock-out dialog. */
object HomeStateHandler {
    fun observe(fragment: HomeFragment) =
        Observer<Pair<ShiftViewModel.ViewState, Boolean>> { HomeStateRenderer(fragment)(it) }
}

/** A mandatory update also reloads the request and message counts. */
object ShiftRequestsRefresher {
    fun observe(fragment: HomeFragment) = Observer<Unit> { fragment.getViewModel().registerConversationListener() }
}

/** Failed home requests: inline error state or dialog. */
object HomeNavigationHandler {
    fun observe(fragment: HomeFragment) = Observer<ApiError> { HomeErrorHandler(fragment)(it) }
}

/** Re-checks the running shift when asked to. */
object ActiveBreakChecker {
    fun observe(fragment: HomeFragment) = Observer<Boolean> { ShiftActiveObserver(fragment)(it) }
}

/** Errors of the side requests, shown as dialogs. */
object ErrorDialogObserver {
    fun observe(fragment: HomeFragment) = Observer<ApiError> { ErrorDialogHandler(fragment)(it) }
}

/** The mandatory update dialog. */
object UpdateDialogHandler {
    fun observe(fragment: HomeFragment) = Observer<Unit> { UpdateDialogLambda(fragment)(it) }
}

/** With no unassigned shift left for the day, the off-schedule row has nothing to pick and goes. */
object UnassignedShiftHandler {
    fun observe(fragment: HomeFragment) = Observer<List<BelteRaUnassignedShifts>> { list ->
        if (list.isEmpty()) {
            val rows: List<Any> = fragment.adapter.currentList.filter { it !is BelteRaShift }
            fragment.adapter.submitList(rows)
        }
    }
}
