package app.dispute

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DisputeMeta
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DateSelectedCallback
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeFieldsAdapter
import databinding.ItemDisputeDateBinding
import helpers.createDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DatePickerClickListener(
    val binding: ItemDisputeDateBinding,
    val host: DisputeFieldsAdapter.DateViewHolder,
    val item: DisputeMeta
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.root.focusedChild?.clearFocus()
        // Day without padding, short month name and four-digit year, in the device locale.
        val dateFormatter = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val adapter = host.adapter
        // With no prefilled date, today is offered as the starting date.
        val builder = createDatePicker(
            date = dateFormatter.format(adapter.prefilledDate ?: Date()),
            isPrefilled = false,
            showCalender = true,
            tab = R.string.expense_date
        )
        // On confirm, the selection goes to DateSelectedCallback along with this row's item.
        builder.addOnPositiveButtonClickListener(DatePickerCallback(
            DateSelectedCallback(
                adapter = adapter,
                context = host.mContext,
                item = item
            )
        ))
        builder.show(adapter.fragmentManager, null)
    }
}
