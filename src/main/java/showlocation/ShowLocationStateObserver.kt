/*
 * Switches the flipper according to the view state held in the first element of the pair.
 * IdleState shows child 0, LoadedState shows child 1, and ErrorState asks the fragment to show its
 * error. The second element is never read, and a null state changes nothing.
 */
package showlocation

import app.home.actions.ShiftViewModel
import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment
import app.databinding.ShowLocationBinding

class ShowLocationStateObserver(
    private val binding: ShowLocationBinding,
    private val fragment: ShowLocationFragment,
) : (Pair<ShiftViewModel.ViewState?, *>) -> Unit {

    override fun invoke(pair: Pair<ShiftViewModel.ViewState?, *>) {
        val state = pair.first

        if (state is ShiftViewModel.ViewState.IdleState) {
            binding.flipper.displayedChild = 0
        } else if (state is ShiftViewModel.ViewState.LoadedState) {
            binding.flipper.displayedChild = 1
        } else if (state is ShiftViewModel.ViewState.ErrorState) {
            fragment.showError()
        }
    }
}
