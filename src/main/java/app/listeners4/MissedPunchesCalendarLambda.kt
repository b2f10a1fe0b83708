package app.listeners4

import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesFragment
import common.createDatePicker

/**
 * Opens the day filter of the missed-punch lists when datePickerVisible turns true (the toolbar's
 * calendar icon). The picked day filters the lists (onDateSelected with pendingDateSelection set);
 * closing the picker without a day hides it again.
 */
class MissedPunchesCalendarLambda(private val fragment: MissedPunchesFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (!visible) return
        val viewModel = fragment.viewModel
        val picker = createDatePicker(viewModel.formattedDate, false, true, restrictFuture = true)
        picker.addOnPositiveButtonClickListener(CreateRequestDateCallback { viewModel.onDateSelected(it, false) })
        picker.addOnDismissListener { viewModel.datePickerVisible.value = false }
        picker.show(fragment.childFragmentManager, "PUNCH DATE FILTER")
    }
}
