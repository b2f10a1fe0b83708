/*
 * Collects the reimbursement form's values and passes them to the view model's
 * submitReimbursement. Category and location text are mapped back to ids by exact name match, and
 * the date is sent as year-month-day text.
 */
package app.ui.helpers

import android.view.View
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import app.databinding.FragmentCreateReimbursementBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubmitReimbursementClickListener(private val fragment: CreateReimbursementFragment, private val binding: FragmentCreateReimbursementBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment.viewModel) {
            val facilites = fragment.adapter.files
            val title = binding.titleField.text.toString()
            // Precondition: the category text must equal some category title, otherwise the [0]
            // lookup throws.
            val category = categories.filter { it.title == binding.categoryField.text.toString() }[0].id
            // Without a stored expense date, today's date is sent.
            val date = expenseDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) }
                    ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val amount = binding.amountField.text.toString()
            // Facilities are only chosen outside India.
            val location = if (country.value != "IN")
                facilities.filter { it.name == binding.locationField.text.toString() }[0].id else null
            submitReimbursement(facilites, title, category, date, amount, location, binding.descriptionField.text.toString())
        }
    }
}
