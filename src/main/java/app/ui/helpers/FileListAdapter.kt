package app.ui.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReimbursementFileItemBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import java.io.File

/**
 * The receipts picked for a new claim. Removing one (its delete button) drops it from the list and
 * from the claim's files, and runs [onChange], so the form re-checks whether it can be submitted.
 */
class FileListAdapter(private val onChange: () -> Unit) :
    RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

    var files: List<File> = emptyList()

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FileViewHolder(ReimbursementFileItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        holder.binding.apply {
            receiptNameTv.text = file.name
            dateTv.text = dateTv.context.getString(R.string.file_size_placeholder, file.length() / 1024.0)
            deleteBtn.visibility = View.VISIBLE
            deleteBtn.setOnClickListener {
                files = files - file
                deleteBtn.findFragment<CreateReimbursementFragment>().viewModel.files.remove(file)
                notifyDataSetChanged()
                onChange()
            }
        }
    }

    class FileViewHolder(val binding: ReimbursementFileItemBinding) : RecyclerView.ViewHolder(binding.root)
}
