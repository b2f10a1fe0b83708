/*
 * Writes a nullable count into the count text while the fragment's binding exists.
 */
package app.shifts.ui


class CountTextSetter(private val owner: AppliedShiftsFragment) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        owner.binding?.let {
            it.countText.text = count.toString()
        }
    }
}
