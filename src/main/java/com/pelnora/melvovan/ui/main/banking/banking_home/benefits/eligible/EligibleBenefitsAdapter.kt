/*
 * Renders a paged list of EligibleBenefits rows. Each row is inflated from the item layout and
 * bound with the benefit name, a plural plan count and the lowest monthly cost. A
 * SwitchClickListener built from the adapter and the benefit is attached to each row. DiffCallback
 * lets the paging library match rows by benefitId and rebind only rows whose data changed.
 * OnItemClickListener is the outward callback, which BenefitClickListener implements.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.benefits.eligible.SwitchClickListener
import app.databinding.EligibleBenefitsListItemBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EligibleBenefits

class EligibleBenefitsAdapter(val listener: OnItemClickListener) :
    PagingDataAdapter<EligibleBenefits, EligibleBenefitsAdapter.BenefitViewHolder>(
        DiffCallback()
    ) {

    inner class BenefitViewHolder(val binding: EligibleBenefitsListItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenefitViewHolder {
        val binding = EligibleBenefitsListItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.eligible_benefits_list_item, parent, false)
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // With paging placeholders, getItem returns null for rows not loaded yet, and such rows
        // are skipped instead of bound.
        val benefit = getItem(position) ?: return
        holder.binding.apply {
            benefitTitleTv.text = benefit.benefitName
            // The count both picks the plural form and fills the number, so planCount 1 picks the
            // "one" form in English.
            plansCountTv.text = holder.itemView.context.resources.getQuantityString(
                R.plurals.plans_count, benefit.planCount, benefit.planCount
            )
            planCostTv.text = holder.itemView.context.getString(
                R.string.plan_cost_per_month,
                benefit.formattedAmount(benefit.planLowestAmount.toString())
            )
            // The listener is set again on every bind because holders are recycled, so a click
            // always carries the benefit now shown.
            holder.itemView.setOnClickListener(
                SwitchClickListener(
                    0,
                    this@EligibleBenefitsAdapter,
                    benefit
                )
            )
        }
    }

    /**
     * Implementers supply only onItemClick; onBenefitSelected forwards the same id to it unless
     * overridden.
     */
    interface OnItemClickListener {
        fun onItemClick(id: String)

        /** The row listener's name for the same tap. */
        fun onBenefitSelected(id: String) = onItemClick(id)
    }

    private class DiffCallback : DiffUtil.ItemCallback<EligibleBenefits>() {
        override fun areItemsTheSame(
            oldItem: EligibleBenefits,
            newItem: EligibleBenefits
        ): Boolean = oldItem.benefitId == newItem.benefitId

        /**
         * Rows with the same benefitId but unequal contents by == get rebound in place, not
         * removed and reinserted.
         */
        override fun areContentsTheSame(
            oldItem: EligibleBenefits,
            newItem: EligibleBenefits
        ): Boolean = oldItem == newItem
    }
}
