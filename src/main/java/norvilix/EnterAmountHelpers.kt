package norvilix

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.EnterAmountBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.EnterAmountBottomSheetFragment

/** The description field: each change re-checks whether the amount can be confirmed. */
class AmountTextWatcher(private val fragment: EnterAmountBottomSheetFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.updateSendButtonState()
}

/** The amount field: each change re-checks whether the amount can be confirmed. */
class AmountChangeWatcher(private val fragment: EnterAmountBottomSheetFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.updateSendButtonState()
}

/**
 * Confirm: opens the review sheet with the amount, same-day choice, description and (when not
 * blank) the personal message for the sheet's recipient.
 */
class ReviewPaymentClickListener(
    private val fragment: EnterAmountBottomSheetFragment,
    private val binding: EnterAmountBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val args = ReviewPaymentBottomSheetFragmentArgs(
            amount = binding.amountEt.text.toString().trim(),
            sameDay = binding.sameDayCb.isChecked,
            description = binding.descriptionEt.text.toString().trim(),
            personalMessage = binding.personalMessageEt.text?.toString()?.trim()?.takeIf { it.isNotEmpty() },
            recipient = fragment.viewModel.recipient
        )
        fragment.findNavController().navigate(R.id.reviewPayment, args.toBundle())
    }
}
