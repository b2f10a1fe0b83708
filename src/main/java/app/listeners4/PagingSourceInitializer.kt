package app.listeners4

import app.history.CymeVioShiftSource

/**
 * Initializes a new paging request for shift data.
 *
 * @property fragment Hosting fragment.
 */
class PagingSourceInitializer(
    private val fragment: CymeVioShiftsFragment
) : () -> Unit {

    /**
     * Sets a new paging source on the ViewModel.
     */
    override fun invoke() {
        // The provider's value is cast to CymeVioShiftSource, and any other type throws
        // ClassCastException.
        fragment.viewModel.setPagingRequest(fragment.pagingSourceProvider.get() as CymeVioShiftSource)
    }
}
