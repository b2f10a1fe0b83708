package app.shifts.ui

import com.pelnora.melvovan.data.model.Shift
import java.util.Calendar

/**
 * Named class for shifts loaded callback
 */
class ShiftsLoadedLambda(private val fragment: CompletedShiftsFragment) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        // Only the Pair type is checked at runtime; element types are not, and non-Pair data
        // throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val pair = data as Pair<List<Shift>, Boolean>
        
        // Update UI based on loaded shifts
        if (!pair.second) {
            // Handle empty state UI updates
            fragment.adapter.setOngoingAndSearch(pair.first.isEmpty(), fragment.viewModel.searchQuery != null)
        }
        
        // Update adapter with new shifts
        fragment.adapter.updateShifts(pair.first, pair.second)
        
        // Update selected date
        val selectedDate = fragment.viewModel.selectedDate.value?.first ?: Calendar.getInstance()
        // Falls back to the current time when no date has been selected.
        fragment.adapter.setSelectedDate(selectedDate)
    }
}
