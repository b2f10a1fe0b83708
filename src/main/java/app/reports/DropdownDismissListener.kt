/*
 * Clears focus from the financial-year field whenever its dropdown closes.
 */
package app.reports

import android.widget.AutoCompleteTextView
import app.databinding.FragmentFinancialYearReportBinding as DocumentBinding

class DropdownDismissListener(val binding: DocumentBinding) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.financialYear.clearFocus()
    }
}
