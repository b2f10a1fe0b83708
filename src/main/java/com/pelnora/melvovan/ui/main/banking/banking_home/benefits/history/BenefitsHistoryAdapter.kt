/*
 * Binds pages of benefit history into rows that show the benefit name, plan and enrolment, monthly
 * cost and date range. A tap on a row reports the benefit id and the row's id to the listener.
 * Items come from a paging base class, so getItem can return null for a row that is not loaded
 * yet, and such a row is left unbound. Rows are matched across updates by enrolmentId and redrawn
 * only when the items differ by equality.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.BenefitsHistory
import common.trimTrailingZeroDecimal
import app.databinding.ListItemBenefitHistoryBinding
import paging.PagingStateHolder

class BenefitsHistoryAdapter(val listener: BenefitsHistoryListener) :
    PagingStateHolder<BenefitsHistory, BenefitsHistoryAdapter.BenefitsHistoryViewHolder>(
        BenefitsHistoryDiffCallback()
    ) {

    inner class BenefitsHistoryViewHolder(val binding: ListItemBenefitHistoryBinding) :
        ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BenefitsHistoryViewHolder, position: Int) {
        getItem(position)?.let { history ->

            val firstItemVisible = holder.bindingAdapterPosition == 0
            holder.binding.apply {
                if (firstItemVisible) {
                    val paddingTop =
                        holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
                    container.setPadding(
                        container.paddingLeft,
                        paddingTop,
                        container.paddingRight,
                        container.paddingRight
                    )
                } else {
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        container.paddingRight,
                        container.paddingRight
                    )
                }
                // Rows are reused, so visibility is set back to true on every bind.
                timePeriodTv.isVisible = true
                benefitTitleTv.text = history.benefitName
                planDetailTv.text = holder.itemView.context.getString(
                    R.string.opted_benefit_detail,
                    history.planName,
                    history.enrolmentName
                )
                planCostTv.text = holder.itemView.context.getString(
                    R.string.opted_plan_cost_per_month,
                    history.enrolmentPrice.toString().trimTrailingZeroDecimal()
                )
                timePeriodTv.text = holder.itemView.context.getString(
                    R.string.time_period_string,
                    history.formattedPlanStartDate,
                    history.formattedPlanEndDate
                )

                // The row's id is the plan-opted id the listener asks for.
                holder.itemView.setOnClickListener {
                    // The click lambda captures the item from this bind, so a recycled row reports
                    // the item it was last bound to.
                    listener.onBenefitClicked(
                        history.benefitId,
                        history.id
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenefitsHistoryViewHolder = BenefitsHistoryViewHolder(
        ListItemBenefitHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    class BenefitsHistoryDiffCallback : DiffUtil.ItemCallback<BenefitsHistory>() {
        override fun areItemsTheSame(
            oldItem: BenefitsHistory,
            newItem: BenefitsHistory
        ): Boolean {
            // Rows are identified by enrolmentId, not id, so two entries that share an enrolment
            // count as the same row.
            return oldItem.enrolmentId == newItem.enrolmentId
        }

        override fun areContentsTheSame(
            oldItem: BenefitsHistory,
            newItem: BenefitsHistory
        ): Boolean {
            // Relies on the equals of BenefitsHistory, so a change in any compared field triggers
            // a rebind.
            return oldItem == newItem
        }
    }

    interface BenefitsHistoryListener {
        fun onBenefitClicked(benefitId: String, planOptedId: String)
    }
}
