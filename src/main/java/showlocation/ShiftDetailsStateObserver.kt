/*
 * Maps each shift action state onto the fragment's view flipper: Idle shows child 0, Loading shows
 * child 1, and Failed asks the fragment to show its error. A null or any other state leaves the
 * view unchanged.
 */
package showlocation

import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftActionState
import app.databinding.ShowLocationBinding

class ShiftDetailsStateObserver(
    private val binding: ShowLocationBinding,
    private val fragment: ShowLocationFragment,
) : (ShiftActionState?) -> Unit {

    override fun invoke(state: ShiftActionState?) {
        if (state is ShiftActionState.Idle) {
            binding.flipper.displayedChild = 0
        } else if (state is ShiftActionState.Loading) {
            binding.flipper.displayedChild = 1
        } else if (state is ShiftActionState.Failed) {
            fragment.showError()
        }
    }
}
