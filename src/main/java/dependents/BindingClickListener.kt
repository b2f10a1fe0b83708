package dependents

import android.view.View
import app.databinding.InstantPayBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment

/**
 * Instant pay's quick-amount buttons: puts a share of the available credit into the amount field;
 * [kind] 2 is the 50% button, any other kind the 20% button.
 */
class BindingClickListener(
    private val kind: Int,
    private val binding: InstantPayBinding,
    private val fragment: InstantPayHomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.enterAmountTv.setText(fragment.percentOfCredit(if (kind == 2) 50 else 20))
    }
}
