package app.reports

import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.databinding.FragmentFinancialYearReportBinding as DocumentBinding
import com.pelnora.melvovan.data.model.FinancialYear

/**
 * Handles updating W2 list
 * - Visibility of cards and empty state.
 * - Year dropdown population and listeners.
 */
class W2ListHandler(
    private val binding: DocumentBinding,
    private val fragment: FinancialYearReportFragment
) : (List<FinancialYear>) -> Unit {
    /**
     * An empty list shows the no-record layout and leaves the dropdown text unchanged.
     */
    override fun invoke(years: List<FinancialYear>) {
        // Toggle visibility of main cards
        binding.w2FormCard.isVisible = years.isNotEmpty()
        binding.noRecordFoundLayout.isVisible = years.isEmpty()

        // Bind list of years to dropdown
        fragment.binding?.let { fragmentBinding ->
            val adapter = ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.simple_list_item_1,
                years.map { it.rangeString }
            )
            // Uses fragment.binding rather than the constructor binding, so nothing is bound when
            // it is null.
            fragmentBinding.yearDropdown.apply {
                // The text is set before this call's watcher is added, so it does not trigger it.
                if (years.isNotEmpty()) setText(years[0].rangeString)
                setOnDismissListener(DropdownDismissListener(fragmentBinding))
                setAdapter(adapter)
                // This adds a watcher rather than replacing one, so each call stacks another.
                addTextChangedListener(YearFilterTextWatcher(fragment, years))
            }
        }
    }
}
