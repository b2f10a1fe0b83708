package app.shifts.ui

import android.view.View

/**
 * Lambda class for hiding completed list.
 */
class CompletedListVisibilityLambda(private val fragment: CompletedShiftsFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Hides the list; skipped when the binding is already gone.
        fragment.binding?.completedRv?.visibility = View.GONE
    }
}
