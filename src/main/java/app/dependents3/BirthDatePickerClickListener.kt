/*
 * Opens the birth-date picker for the dependent form. It first clears the focused field and hides
 * the keyboard, then shows a picker seeded with the view model's selectedDate, whose confirm
 * button hands the choice to DependentDateSelectedHandler.
 */
package app.dependents3

import android.view.View
import common.createDatePicker
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class BirthDatePickerClickListener(private val fragment: AddNewDependentFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        binding?.scrollView?.focusedChild?.clearFocus()
        fragment.hideKeyboard()
        createDatePicker(fragment.viewModel.selectedDate, false, true, restrictFuture = true).apply {
            addOnPositiveButtonClickListener(
                DateSelectionListener(DependentDateSelectedHandler(fragment))
            )
            show(fragment.childFragmentManager, null)
        }
    }

}
