package app.shifts.ui

/**
 * Named class for scroll to top actions
 */
class ScrollToTopLambda(private val fragment: AppliedShiftsFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // No scroll when the binding is null, but the flag is still cleared.
        fragment.binding?.appliedRv?.scrollToPosition(0)
        fragment.viewModel.recentEnabled.postValue(false)
    }
}
