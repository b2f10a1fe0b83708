/*
 * Applies a loaded batch of shifts to the AppliedShiftsFragment adapter. The pair's second value
 * marks month view. Outside month view, the adapter first gets whether the list is empty and
 * whether a search query is set. The shifts then go to updateShifts.
 */
package app.shifts.ui

import com.pelnora.melvovan.data.model.Shift
import java.util.Calendar

class ShiftsLoadedHandler(
    private val fragment: AppliedShiftsFragment
)  : (Pair<List<Shift>, Boolean>)->Unit {
    override fun invoke(data: Pair<List<Shift>, Boolean>) {
        val shiftList = data.first
        val isMonthView = data.second
        if (!isMonthView) {
            fragment.adapter.setOngoingAndSearch(
                shiftList.isEmpty(),
                fragment.viewModel.searchQuery != null
            )
        }
        val hasStartedShift =
            if (isMonthView) false else shiftList.any { it.shiftStatus == "ONGOING" && it.clockedIn == false && it.clockedOut == true }
        // selectedDate may hold no value yet; Calendar.getInstance() then supplies the current
        // time.
        val cal = fragment.viewModel.selectedDate.value?.first ?: Calendar.getInstance()
        fragment.adapter.updateShifts(
            shifts = shiftList,
            isMonthView = isMonthView
        )
        fragment.adapter.setSelectedDate(cal)
    }
}
