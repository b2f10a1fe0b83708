/*
 * Sets the header title from the pair's first value and refreshes the view model when the second
 * value is true.
 */
package app.shifts.ui


class HeaderTextUpdater(private val owner: AppliedShiftsFragment) : (Pair<*, *>) -> Unit {

    override fun invoke(pair: Pair<*, *>) {
        owner.binding?.let {
            it.titleText.text = pair.first as CharSequence
            if (pair.second as Boolean) {
                owner.viewModel.refresh(true)
            }
        }
    }
}
