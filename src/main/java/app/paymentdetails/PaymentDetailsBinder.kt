/*
 * Fills the payment details screen from a PaymentDetails value, acting as a (PaymentDetails) ->
 * Unit callback. It marks the details as shown, writes the header texts, builds one inflated row
 * per shift history, attaches new adapters for deductions and taxes, and toggles section
 * visibility. It does nothing while the fragment's binding is null.
 */
package app.paymentdetails

import android.widget.TextView
import androidx.core.view.isVisible
import app.databinding.ItemShiftHoursEarningsBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PaymentDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.payment_details.PaymentDetailsFragment

class PaymentDetailsBinder(private val fragment: PaymentDetailsFragment) :
    (PaymentDetails) -> Unit {

    override fun invoke(details: PaymentDetails) {
        fragment.binding?.apply {
            fragment.setDetailsShown(true)
            detailsLayout.isVisible = true
            amountTv.text = details.amountString
            titleTv.text = details.title
            timeTv.text = details.timeString
            // The container is cleared first so rows from an earlier delivery do not pile up when
            // details arrive again.
            shiftHistoryContainer.removeAllViews()

            details.hoursEarnings.shiftHistories.forEach { earnings ->
                val layout = ItemShiftHoursEarningsBinding.inflate(
                    fragment.layoutInflater,
                    shiftHistoryContainer,
                    false
                ).itemShiftHistoryLl
                // If a view is absent from the row, findViewById gives null and the safe call
                // skips that text.
                layout.findViewById<TextView>(R.id.shiftDetailsTv)?.text = earnings.shiftDetailString
                layout.findViewById<TextView>(R.id.shiftHoursTv)?.text = earnings.shiftHoursString
                layout.findViewById<TextView>(R.id.overtimeTv)?.text = earnings.overTimeString
                layout.findViewById<TextView>(R.id.shiftPayTv)?.text = earnings.shiftPayString
                shiftHistoryContainer.addView(layout)
            }

            grossPayTv.text = details.hoursEarnings.grossPayString

            // An empty list hides the section header, but a new adapter is still attached each
            // time.
            deductionsTv.isVisible = details.deductions.isNotEmpty()
            deductionsRv.adapter = PaymentElementAdapter(details.deductions)

            taxesTv.isVisible = details.taxes.isNotEmpty()
            taxesRv.adapter = PaymentElementAdapter(details.taxes)

            netPayTv.text = details.amountString

            // Shown only when the last reimbursement has a positive value.
            reimbursementLayout.isVisible =
                details.reimbursements.getOrNull(details.reimbursements.lastIndex)?.value
                    ?.toInt()
                    ?.let { it > 0 }
                    ?: false

            // last() throws on an empty list, so the text is set only when there is at least one
            // reimbursement. A last value that converts to 0 still gets its text here while the
            // layout above stays hidden.
            if (details.reimbursements.isNotEmpty()) {
                reimbursementTv.text = details.reimbursements.last().valueString
            }
        }
    }
}
