/*
 * Shows receipts as file rows. Each row gets the file name, its size in kilobytes, and an image
 * preview loaded with Glide when the file's MIME type mentions image, or a placeholder icon
 * otherwise. The delete button is hidden, and tapping a row opens the file through
 * NavClickListener kind 0.
 */
package app.reimbursement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReimbursementFileItemBinding
import app.network.error.getMimeType
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.Receipt

class ReceiptAdapter : RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself, so callers have to trigger a
     * redraw after setting it.
     */
    var receipts: List<Receipt> = emptyList()

    override fun getItemCount() = receipts.size

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val receipt = receipts[position]
        // A null MIME type becomes empty, which contains no "image" and so falls to the
        // placeholder branch.
        val fileType = getMimeType(receipt.fileUrl, false).orEmpty()
        holder.binding.apply {
            receiptNameTv.text = receipt.fileName
            // Bytes divided by 1024; for example, 2560 bytes gives 2.5, which the placeholder
            // string then formats.
            val sizeInKb = receipt.fileSize.toDouble() / 1024

            dateTv.text = dateTv.context.getString(R.string.file_size_placeholder, sizeInKb)
            if (fileType.contains("image", false)) {
                Glide.with(holder.itemView.context)
                    .load(receipt.fileUrl)
                    .into(fileImg)
            } else {
                // Clearing first cancels any load left from a recycled row, so an earlier image
                // cannot land over the placeholder.
                Glide.with(holder.itemView.context).clear(fileImg)
                fileImg.setImageResource(R.drawable.ic_file_placeholder)
            }
            deleteBtn.visibility = View.GONE
        }
        // The listener is set on every bind, so a recycled row opens its current receipt rather
        // than an old one.
        holder.itemView.setOnClickListener(NavClickListener(receipt, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReceiptViewHolder(ReimbursementFileItemBinding.inflate(inflater, parent))
    }

    class ReceiptViewHolder(val binding: ReimbursementFileItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
