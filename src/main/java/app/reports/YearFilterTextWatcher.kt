/*
 * First resets both report buttons, then picks the financial year whose rangeString exactly equals
 * the typed text. The first match is stored in the shared view model, and text with no match keeps
 * the previous selection.
 */
package app.reports

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.data.model.FinancialYear

class YearFilterTextWatcher(
    val reports: FinancialYearReportFragment,
    val financialYears: List<FinancialYear>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    override fun afterTextChanged(s: Editable?) {
        FinancialYearReportFragment.setLoading(reports)
        financialYears.filter { it.rangeString == s.toString() }.let {
            if (it.isNotEmpty()) {
                reports.viewModel.financialYear = it[0]
            }
        }
    }
}
