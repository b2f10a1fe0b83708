package app.dispute

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DateSelectedCallback

class DatePickerCallback(callback: DateSelectedCallback): MaterialPickerOnPositiveButtonClickListener<Any?> {
    /**
     * Held as a function type, so each confirmed selection is passed through unchanged.
     */
    val callback: Function1<Any?, Unit> = callback

    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
