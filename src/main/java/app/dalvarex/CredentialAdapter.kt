/*
 * Shows a list of credentials in a RecyclerView, with one row per credential holding its name and
 * a status icon, and passes row taps to the supplied listener. The listener goes from the adapter
 * into each view holder when the holder is created, and the bind step reads it back from the
 * holder. Assigning credentials swaps the whole list, and this class does not notify the
 * RecyclerView of that change.
 */
package app.dalvarex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocItemBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential

class CredentialAdapter(private val listener: CredentialClickListener) :
    RecyclerView.Adapter<CredentialAdapter.CredentialViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder. It starts empty, so no rows appear until
     * a list is assigned.
     */
    var credentials: List<Credential> = ArrayList()

    override fun getItemCount(): Int = credentials.size

    override fun onBindViewHolder(holder: CredentialViewHolder, position: Int) {
        val c = credentials[position]
        val vh = holder
        val b = vh.binding
        b.run {
            docNameTv.text = c.name
            // Every bound row hides the add image and shows the action image instead.
            plusImg.visibility = View.GONE
            actionImg.run {
                visibility = View.VISIBLE
                // Expired credentials always show the rejected icon
                val l = if (c.isExpiryExpired()) {
                    R.drawable.ic_doc_rejected
                } else {
                    // Status strings are matched exactly. ACCEPTED and APPROVED share the approved
                    // icon, and any other value falls back to the plus icon. For example, a
                    // credential that has not expired and has status PENDING gets ic_doc_pending.
                    when (c.status) {
                        "ACCEPTED" -> R.drawable.ic_doc_approved
                        "PENDING" -> R.drawable.ic_doc_pending
                        "REJECTED" -> R.drawable.ic_doc_rejected
                        "APPROVED" -> R.drawable.ic_doc_approved
                        else -> R.drawable.ic_plus
                    }
                }
                setImageDrawable(ContextCompat.getDrawable(vh.itemView.context, l))
            }
            vh.itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so the
                // index stays current if rows move after binding. It can be
                // RecyclerView.NO_POSITION if the row has been removed.
                vh.listener.onClick(c, vh.bindingAdapterPosition)
            }
        }
    }

    /**
     * Inflates credential_item_layout without attaching it, using the parent only for layout
     * params, then binds it with DocItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CredentialViewHolder =
        CredentialViewHolder(
            DocItemBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.credential_item_layout, parent, false)
            ),
            listener
        )

    class CredentialViewHolder(
        internal val binding: DocItemBinding,
        internal val listener: CredentialClickListener
    ) : RecyclerView.ViewHolder(binding.root)

}
