/*
 * Lists the documents attached to one dispute, each row showing the file name and either a
 * Glide-loaded preview or a stock gallery icon. Rows are inflated and bound by hand, throwing when
 * a required view is missing. Binding chooses between preview and icon from the MIME type derived
 * from the file URL.
 */
package disputes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentItemBinding
import app.network.error.getMimeType
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.DisputeDocument

class DisputeDocumentAdapter : ListAdapter<DisputeDocument, DisputeDocumentAdapter.DocumentViewHolder>(DocumentDiffCallback()) {

    class DocumentViewHolder(val binding: DocumentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_dispute_document, parent, false)
        // Look up each required view; the first one that is missing is reported by name
        var missingId = R.id.disputeDocumentIv
        val disputeDocumentIv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.disputeDocumentIv) as ImageView?
        if (disputeDocumentIv != null) {
            missingId = R.id.documentFileNameTv
            val documentFileNameTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.documentFileNameTv) as TextView?
            if (documentFileNameTv != null) {
                // The root must be a ConstraintLayout; any other root type makes this cast throw.
                val layout = view as ConstraintLayout
                val binding = DocumentItemBinding(layout, disputeDocumentIv, documentFileNameTv)
                return DocumentViewHolder(binding)
            }
        }
        /**
         * Reached only when a lookup failed, and missingId names the first absent view, for
         * example disputeDocumentIv when the image view is missing.
         */
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position)
        val mimeType = getMimeType(item.fileUrl, false)
        // A null MIME type counts as empty and so not an image; only values starting with "image",
        // such as "image/png", load a preview.
        val isImage = (mimeType ?: "").startsWith("image")
        if (isImage) {
            Glide.with(holder.itemView.context)
                .load(item.fileUrl).into(holder.binding.disputeDocumentIv)
        } else {
            // Clearing cancels any Glide request still pending from the view's previous item
            // before the placeholder is set, so a late image cannot replace it.
            Glide.with(holder.itemView.context).clear(holder.binding.disputeDocumentIv)
            holder.binding.disputeDocumentIv.setImageResource(android.R.drawable.ic_menu_gallery)
        }
        holder.binding.documentFileNameTv.text = item.fileName
    }

    class DocumentDiffCallback : DiffUtil.ItemCallback<DisputeDocument>() {
        override fun areItemsTheSame(oldItem: DisputeDocument, newItem: DisputeDocument): Boolean {
            // Documents are matched by id and their contents are compared with ==.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DisputeDocument, newItem: DisputeDocument): Boolean {
            return oldItem == newItem
        }
    }
}
