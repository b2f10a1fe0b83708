/*
 * Displays job categories in a RecyclerView, or a single NoJobs placeholder row when nothing
 * matches. getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the
 * matching holder and onBindViewHolder fills it. filterJobs narrows the list through submitList,
 * and JobDiffCallback lets ListAdapter work out the change. Taps on category rows go to the
 * OnJobClickListener passed in.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.JobBaseClass
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.data.model.NoJobs

import app.databinding.ListItemJobSearchBinding
import app.databinding.NoJobItemBinding

class JobSearchAdapter(
    val listener: OnJobClickListener
) : ListAdapter<JobBaseClass, RecyclerView.ViewHolder>(JobDiffCallback()) {

    companion object {
        /**
         * View type codes: any item that is not a JobCategory, NoJobs included, gets the
         * placeholder type 0.
         */
        private const val NO_JOB_VIEW_TYPE = 0
        private const val JOB_VIEW_TYPE = 1
    }

    /**
     * Filters the list currently shown rather than a stored full list, so each query narrows what
     * the previous one left. The cast assumes every item is a JobCategory whenever NoJobs is
     * absent. While the placeholder is showing, the call does nothing.
     */
    fun filterJobs(query: String) {
        if (currentList.contains(NoJobs).not()) {
            val filteredList = currentList.filter {
                (it as JobCategory).name.contains(query, ignoreCase = true)
            }
            // For example, a query that matches no name turns the list into just [NoJobs], which
            // binds as the single "no result" row.
            if (filteredList.isEmpty()) {
                submitList(listOf(NoJobs))
            } else {
                submitList(filteredList)
            }
        }
    }

    fun filter(query: String) = filterJobs(query)

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is NoJobs -> NO_JOB_VIEW_TYPE
        is JobCategory -> JOB_VIEW_TYPE
        else -> NO_JOB_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoResultViewHolder -> {
                holder.binding.text.text = holder.itemView.context.getString(R.string.no_result_found)
            }

            is JobViewHolder -> {
                val data = getItem(position) as JobCategory
                holder.binding.run {
                    secondaryText.text = root.context.getString(
                        R.string.job_category_placeholder,
                        data.name, data.code
                    )
                    // The listener is set on every bind, so a recycled row reports the category it
                    // shows now.
                    root.setOnClickListener {
                        listener.onJobClick(data)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        JOB_VIEW_TYPE -> JobViewHolder(
            ListItemJobSearchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        else -> NoResultViewHolder(
            NoJobItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class JobViewHolder(val binding: ListItemJobSearchBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NoResultViewHolder(val binding: NoJobItemBinding) : RecyclerView.ViewHolder(binding.root)

    class JobDiffCallback : DiffUtil.ItemCallback<JobBaseClass>() {
        override fun areItemsTheSame(oldItem: JobBaseClass, newItem: JobBaseClass): Boolean {
            // Rows count as the same item when baseId matches; contents compare with equals, so a
            // changed field rebinds the row.
            return oldItem.baseId == newItem.baseId
        }

        override fun areContentsTheSame(oldItem: JobBaseClass, newItem: JobBaseClass): Boolean {
            return oldItem == newItem
        }
    }

    interface OnJobClickListener {
        fun onJobClick(jobCategory: JobCategory)
        /** A category row tapped; the same as [onJobClick]. */
        fun onCategoryClick(jobCategory: JobCategory) = onJobClick(jobCategory)
    }
}
