/*
 * Opens a date picker for a dispute date row. It clears focus, preselects the adapter's
 * selectedDate or else today, and shows the picker on the adapter's fragment manager, and a
 * confirmed date reaches DisputeDateCallback through DatePickerCallback.
 */
package app.dispute

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DisputeMeta
import app.databinding.ItemDateLayoutBinding
import app.network.error.createDatePicker
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DismissCallbackLambda
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeDateCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DatePickerClickListener(
    val binding: ItemDateLayoutBinding,
    val host: DismissCallbackLambda.DateViewHolder,
    val item: DisputeMeta
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.root.focusedChild?.clearFocus()
        // The month abbreviation in this pattern follows the default locale, so createDatePicker
        // receives a locale-dependent string.
        val dateFormatter = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // This cast requires the holder to be bound by a DismissCallbackLambda adapter.
        val adapter = host.bindingAdapter as DismissCallbackLambda
        val builder = createDatePicker(
            scheduledStartTime = dateFormatter.format(adapter.selectedDate ?: Date()),
            isDOB = false,
            isStartDate = true,
            titleText = R.string.expense_date,
            validateEndDate = true
        )
        // On confirm, the selection goes to DisputeDateCallback along with this row's item.
        builder.addOnPositiveButtonClickListener(DatePickerCallback(DisputeDateCallback(adapter, binding, item)))
        builder.show(adapter.fragmentManager, null)
    }
}
