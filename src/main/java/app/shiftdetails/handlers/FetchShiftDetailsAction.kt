/*
 * Starts the active-shift coroutine for the fragment's view model on the IO dispatcher inside
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package app.shiftdetails.handlers

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.shifts.details.ActiveShiftCoroutine
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchShiftDetailsAction(private val fragment: ShiftDetailsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ActiveShiftCoroutine(viewModel)()
        }
    }
}
