package app.shifts.ui

/**
 * Lambda class for updating status text and handling pagination
 */
class StatusTextLambda(private val fragment: CompletedShiftsFragment) : Function1<Pair<CharSequence, Boolean>, Unit> {
    override fun invoke(data: Pair<CharSequence, Boolean>) {
        fragment.binding?.apply {
            statusText.setText(data.first)
            // A true flag also requests the next page, only while the binding exists.
            if (data.second) {
                fragment.viewModel.fetchNextPage(true)
            }
        }
    }
}
