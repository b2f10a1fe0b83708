/*
 * Click handler for one check-deposit row. A tap hands that row's CheckDeposit to the adapter's
 * listener, which is read at click time.
 */
package app.checkdeposit.listing

import android.view.View
import com.pelnora.melvovan.data.model.CheckDeposit
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositAdapter

class CheckDepositClickListener(
    private val listing: CheckDepositAdapter,
    private val checkDeposit: CheckDeposit
) : View.OnClickListener {
    override fun onClick(view: View) {
        listing.listener.onCheckDepositClick(checkDeposit)
    }
}
