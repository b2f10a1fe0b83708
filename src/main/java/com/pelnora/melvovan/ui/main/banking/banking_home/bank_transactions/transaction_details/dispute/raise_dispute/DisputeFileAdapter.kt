/*
 * Shows the files attached to a dispute as a RecyclerView list of java.io.File, with a preview,
 * the file name, a size in kilobytes and a delete button in each row. onCreateViewHolder binds the
 * row views by ID and throws if any of the four is absent. onBindViewHolder fills them from the
 * File on every bind. Clicks on the delete button go to an ActionClickListener given the holder
 * and this adapter.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import java.io.File
import app.databinding.ItemRaiseDisputeFileBinding
import app.network.error.getMimeType
import app.dispute.ActionClickListener

class DisputeFileAdapter(val listener: DisputeDocumentListener) :
    ListAdapter<File, DisputeFileAdapter.FileViewHolder>(FileDiffCallback()) {

    inner class FileViewHolder(val binding: ItemRaiseDisputeFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_raise_dispute_file_layout, parent, false)
        /**
         * missingId tracks the ID checked last, so the exception names the first of the four views
         * that is not found.
         */
        var missingId = R.id.deleteBtn
        val deleteBtn = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (deleteBtn != null) {
            missingId = R.id.fileImg
            val fileImg = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (fileImg != null) {
                missingId = R.id.receiptNameTv
                val receiptNameTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (receiptNameTv != null) {
                    missingId = R.id.sizeTv
                    val sizeTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (sizeTv != null) {
                        val binding = ItemRaiseDisputeFileBinding(
                            view as ConstraintLayout,
                            deleteBtn,
                            fileImg,
                            receiptNameTv,
                            sizeTv
                        )
                        return FileViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = getItem(position)
        // A null MIME type becomes an empty string, which sends the row to the placeholder branch
        // below.
        val mimeType = holder.itemView.context.getMimeType(Uri.fromFile(item)) ?: ""
        // Bytes are divided by 1024 with no rounding, so 1536 bytes gives 1.5 and is shown as
        // "1.5". A file no longer on disk shows 0.0.
        val fileSizeInKB = if (item.exists()) item.length().toDouble() / 1024 else 0.0
        when {
            // Any MIME type containing "image", such as image/png, is previewed straight from the
            // file URI.
            mimeType.contains("image") -> {
                holder.binding.fileImg.setImageURI(Uri.fromFile(item))
            }
            // Other files get the layout's placeholder back, in case the row showed an image.
            else -> holder.binding.fileImg.setImageResource(android.R.drawable.ic_menu_gallery)
        }
        holder.binding.apply {
            receiptNameTv.text = item.name
            sizeTv.text = fileSizeInKB.toString()
            deleteBtn.setOnClickListener(ActionClickListener(0, holder, this@DisputeFileAdapter))
        }
    }

    class FileDiffCallback : DiffUtil.ItemCallback<File>() {
        override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
            // Two File objects are the same row when their absolute paths match. File equality
            // compares paths, not file contents, so a file rewritten at the same path counts as
            // unchanged and its row is not rebound.
            return oldItem.absolutePath == newItem.absolutePath
        }

        override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
            return oldItem == newItem
        }
    }

    fun interface DisputeDocumentListener {
        fun onDocumentsChanged()
    }
}
