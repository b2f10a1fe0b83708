/*
 * Ignores its Unit argument and restarts paging with a new CymeVioShiftSource, leaving the date
 * filter as it is.
 */
package app.listeners4

import app.history.CymeVioShiftSource

class PagingResetLambda(
    val owner: CymeVioShiftsFragment,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        owner.viewModel.setPagingRequest(owner.pagingSourceProvider.get() as CymeVioShiftSource)
    }
}
