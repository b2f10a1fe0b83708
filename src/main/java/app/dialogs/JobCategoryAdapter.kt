package app.dialogs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemJobCategoryBinding
import com.pelnora.melvovan.data.model.JobCategory

/**
 * Rows of JobCategoryBottomSheet: each shows "name (code)" and reports a tap through onClick.
 * items keeps the full list the search filters; listUpdater swaps in the rows shown.
 */
class JobCategoryAdapter(
    val items: List<JobCategory>,
    private val onClick: (JobCategory) -> Unit
) : RecyclerView.Adapter<JobCategoryAdapter.Holder>() {

    private var shown: List<JobCategory> = items

    val listUpdater = ListUpdater()

    inner class ListUpdater {
        /** Shows list in place of the current rows, then runs onDone if given. */
        @SuppressLint("NotifyDataSetChanged")
        fun update(list: List<JobCategory>, onDone: Runnable?) {
            shown = list
            notifyDataSetChanged()
            onDone?.run()
        }
    }

    class Holder(val binding: ItemJobCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemJobCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = shown[position]
        holder.binding.jobCategoryTv.text = "${category.name} (${category.code})"
        holder.binding.root.setOnClickListener { onClick(category) }
    }
}
