package listeners

import android.view.View
import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.RecipientsAdapter

/** A recipient row's delete button ([kind] 0): hands the recipient to the adapter's listener. */
class DeleteClickListener(
    private val kind: Int,
    private val adapter: RecipientsAdapter,
    private val recipient: Recipient,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) adapter.listener.onDeleteClick(recipient)
    }
}
