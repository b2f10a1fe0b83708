package app.listeners4

import app.history.CymeVioShiftSource

/**
 * Resets the paging request with a new data source.
 *
 * @property fragment Hosting fragment.
 */
class PagingSourceReloader(
    private val fragment: CymeVioShiftsFragment
) : () -> Unit {

    /**
     * Invokes [setPagingRequest] with a new data source.
     */
    override fun invoke() {
        // Each reload casts the provider's value to CymeVioShiftSource, and another type
        // throws ClassCastException.
        fragment.viewModel.setPagingRequest(fragment.pagingSourceProvider.get() as CymeVioShiftSource)
    }
}
