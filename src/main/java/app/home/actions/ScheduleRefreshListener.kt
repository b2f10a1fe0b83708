/*
 * Dialog listener that, when the date is confirmed, runs ShiftsRefreshLambda on the IO dispatcher
 * with the fragment's view model and its current selected date. Dismissing the dialog does
 * nothing.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.home.HomeFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.launch

class ScheduleRefreshListener(private val fragment: HomeFragment) : ErrorDialog.DialogListener {
    override fun onDismissed() = Unit

    override fun onDateConfirmed() {
        val viewModel = fragment.getViewModel()
        val date = fragment.currentSelectedDate
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { ShiftsRefreshLambda(viewModel, date)() }
    }
}
