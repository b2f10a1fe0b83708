package listeners

import android.view.View
import app.databinding.InstantPayBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment

/**
 * Instant pay's 100% button ([kind] 1): puts the whole available credit into the amount field.
 */
class BoundClickListener(
    private val kind: Int,
    private val fragment: InstantPayHomeFragment,
    private val binding: InstantPayBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.enterAmountTv.setText(fragment.percentOfCredit(if (kind == 1) 100 else 0))
    }
}
