/*
 * Writes the event's toString() into the shift count text while the binding exists.
 */
package app.shifts.ui

class CountTextUpdater(private val owner: CalendarFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        owner.binding?.tvShiftCount?.text = event.toString()
    }
}
