/*
 * Adapts a DisputeDateCallback into a Material date picker positive-button listener. The callback
 * is held as a Long-to-Unit function and receives the selection, which the Material picker gives
 * as UTC epoch milliseconds.
 */
package app.dispute

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeDateCallback

class DatePickerCallback(callback: DisputeDateCallback): MaterialPickerOnPositiveButtonClickListener<Long> {
    val callback: Function1<Long, Unit> = callback

    override fun onPositiveButtonClick(selection: Long) {
        callback(selection)
    }
}
