/*
 * Routes a click by action code. Code 0 opens the expense date picker for the reimbursement form,
 * and code 1 checks the second option on the filter screen. Any other code reports a negative
 * answer to the confirmation dialog's listener and dismisses the dialog.
 */
package app.ui.helpers

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import app.databinding.ActivityFilterBinding
import app.dialogs.ConfirmationDialog
import app.network.error.createDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The action selects which screen's click this listener handles.
class ExpenseDateClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = target as CreateReimbursementFragment
                fragment.binding?.root?.focusedChild?.clearFocus()
                fragment.hideKeyboard()
                // The picker starts at the stored expense date, or at today when none is stored,
                // passed as text in day, short month, year form.
                val date = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(fragment.viewModel.expenseDate ?: Date())
                createDatePicker(date, false, true, R.string.expense_date).run {
                    // A confirmed pick goes through DatePickerResultListener to a
                    // ReimbursementDateHandler bound to this fragment.
                    addOnPositiveButtonClickListener(DatePickerResultListener(ReimbursementDateHandler(fragment)))
                    show(fragment.childFragmentManager, null)
                }
            }
            1 -> (target as ActivityFilterBinding).optionTwoRb.isChecked = true
            else -> (target as ConfirmationDialog).run { listener?.onNegativeClick(); dismiss() }
        }
    }
}
