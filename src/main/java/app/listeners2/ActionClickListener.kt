package app.listeners2

import android.view.View
import app.dalvarex.CredentialAdapter
import app.databinding.ScanCheckBinding
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.RecipientsAdapter
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity

/**
 * Click listener whose action is picked by [kind]: 0 selects a recipient, 1 returns the
 * check scanner to capture mode, anything else selects a credential.
 */
class ActionClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    /**
     * The casts below depend on kind. Passing the wrong pair of objects fails only when the view
     * is clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = first as RecipientsAdapter
                val recipient = second as Recipient
                adapter.listener.onItemClick(recipient)
            }
            1 -> {
                val binding = first as ScanCheckBinding
                val activity = second as ScanCheckActivity
                // Both groups switch before capture restarts, so the confirm controls are never
                // left showing beside the capture controls.
                binding.confirmGrp.visibility = View.GONE
                binding.captureGrp.visibility = View.VISIBLE
                activity.startCapture()
            }
            else -> {
                val holder = first as CredentialAdapter.CredentialViewHolder
                val credential = second as Credential
                // The position is read at click time, so it follows moves since binding. It is
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                holder.listener.onCredentialClick(credential, holder.bindingAdapterPosition)
            }
        }
    }
}

/** A credential row tap under the name the branch above calls. */
private fun app.dalvarex.CredentialClickListener.onCredentialClick(credential: Credential, position: Int) =
    onClick(credential, position)
