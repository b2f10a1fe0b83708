/*
 * Applies a picked year: it stores the year in the view model, shows its range in the header, and
 * then reloads the history.
 */
package app.ui

import app.databinding.LeaveHistoryBinding
import com.pelnora.melvovan.data.model.Year

class YearSelectionHandler(private val fragment: LeaveHistoryFragment, private val binding: LeaveHistoryBinding) :
    (Year) -> Unit {

    override fun invoke(year: Year) {
        fragment.viewModel.year = year
        binding.historyYearTv.text = year.getYearRangeString()
        fragment.viewModel.loadHistory()
    }
}
