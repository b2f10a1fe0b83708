package app.listeners4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.CreateRequestBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Listener for SwipeRefreshLayout to reload shifts.
 *
 * @property binding Binding containing views to refresh.
 * @property fragment Fragment to access ViewModel.
 */
class CreateRequestRefreshListener(
    private val binding: CreateRequestBinding,
    private val fragment: CreateRequestFragment
) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reloads shifts list and refreshes UI.
     */
    override fun onRefresh() {
        // The selection and form are cleared before reloading, so updateConfirmButton sees the
        // empty state.
        fragment.adapter.selectedShift = null
        fragment.clearFields()
        fragment.updateConfirmButton()
        // The selected date is sent as yyyy-MM-dd text with Latin digits.
        fragment.viewModel.loadBelteRaShifts(
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(fragment.viewModel.selectedDate)
        )
        // Stops the refresh indicator as soon as the load call returns.
        binding.swipeRefresh.setRefreshing(false)
    }
}
