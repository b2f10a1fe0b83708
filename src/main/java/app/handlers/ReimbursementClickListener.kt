/*
 * Click handler bound to one reimbursement that forwards each click on its view to the adapter's
 * listener, passing that reimbursement.
 */
package app.handlers

import android.view.View
import com.pelnora.melvovan.data.model.Reimbursement
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementAdapter

class ReimbursementClickListener(
    private val listing: ReimbursementAdapter,
    private val reimbursement: Reimbursement
) : View.OnClickListener {

    override fun onClick(view: View) {
        this@ReimbursementClickListener.listing.listener.onReimbursementClick(reimbursement)
    }
}
