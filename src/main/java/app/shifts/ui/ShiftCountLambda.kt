package app.shifts.ui

/**
 * Named class for shift count display update
 */
class ShiftCountLambda(private val fragment: CompletedShiftsFragment) : Function1<Int?, Unit> {
    override fun invoke(count: Int?) {
        // The count is shown as text; nothing happens once the binding is null.
        fragment.binding?.shiftCountText?.setText(count.toString())
    }
}
