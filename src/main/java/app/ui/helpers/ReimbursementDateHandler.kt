package app.ui.helpers

import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Takes the expense date picked (UTC millis): keeps it in the view model and shows it ("d MMM yyyy"). */
class ReimbursementDateHandler(private val fragment: CreateReimbursementFragment) : (Any) -> Unit {
    override fun invoke(selection: Any) {
        val date = Date(selection as Long)
        fragment.viewModel.expenseDate = date
        val text = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
        fragment.binding?.dateField?.setText(text)
    }
}
