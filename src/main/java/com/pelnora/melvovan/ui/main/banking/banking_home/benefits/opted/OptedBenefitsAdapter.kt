/*
 * Lists the user's opted benefits, one row per OptedBenefits item submitted to this ListAdapter.
 * Binding fills in the title, plan and monthly cost, styles a status badge, works out the days
 * left from activationTill to decide whether to show an expiry hint, and sends row taps to the
 * BenefitSelectionListener, which here is the OptedBenefitNavigator passed in. DiffUtil matches
 * rows by benefitId and redraws a row when the model's equals reports a change.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptedBenefitsListItemBinding
import app.network.error.setTintColor
import app.network.error.trimTrailingZeroDecimal
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.OptedBenefits
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class OptedBenefitsAdapter(navigator: OptedBenefitNavigator) : ListAdapter<OptedBenefits, RecyclerView.ViewHolder>(OptedBenefitDiffCallback()) {

    val listener: BenefitSelectionListener = navigator
    /**
     * One formatter is shared by all rows; activationTill must begin with a yyyy-MM-dd date, which
     * is read as local midnight in the device's time zone.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OptedBenefitsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptedBenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type is created, so this cast holds for every holder that
        // onCreateViewHolder made.
        holder as OptedBenefitViewHolder
        val benefit = getItem(position)
        holder.binding.apply {
            benefitTitleTv.text = benefit.benefitName
            planDetailTv.text = holder.binding.root.context.getString(R.string.opted_benefit_detail,
                benefit.planName, benefit.enrolmentName)
            planCostTv.text = holder.binding.root.context.getString(R.string.opted_plan_cost_per_month,
                benefit.enrolmentPrice.toString().trimTrailingZeroDecimal())
            val status = benefit.employeeStatus
            // Any other status hides statusTv.
            statusTv.visibility = View.VISIBLE
            // Matching is exact and case-sensitive, so a lowercase "on_track" falls through to the
            // else branch.
            when {
                status.equals("ON_TRACK") -> {
                    statusTv.text = "On Track"
                    setTintColor(R.color.colorSeaGreen, statusTv)
                    statusTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorGreen))
                }
                status.equals("LAGGING") -> {
                    statusTv.text = "Lagging"
                    setTintColor(R.color.colorLightYellow, statusTv)
                    statusTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorBrown))
                }
                else -> statusTv.visibility = View.GONE
            }

            // Days left until the plan's activation ends; the hint shows when fewer than 31 remain.
            val planExpiry = dateFormat.parse(benefit.activationTill)
            if (planExpiry != null) {
                val cal = Calendar.getInstance()
                val curr = Calendar.getInstance()
                cal.time = planExpiry
                val diff = cal.timeInMillis - curr.timeInMillis
                // toDays truncates toward zero: for an expiry of tomorrow with the clock at 15:00,
                // diff is 9 hours, giving 0 days; an expiry of yesterday gives -39 hours, or -1,
                // which still shows the hint.
                val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
                suggestionTv.apply {
                    // The boundary is strict: 30 days shows the hint and 31 hides it.
                    visibility = if (days < 31) View.VISIBLE else View.GONE
                    text = context.getString(R.string.plan_expire_suggestion, days)
                }
            }

            // The lambda captures this row's benefit, so a recycled holder is given a fresh
            // listener on every bind.
            root.setOnClickListener {
                listener.onPlanSelected(benefit.benefitId, benefit.optedPlanId)
            }
        }
    }

    interface BenefitSelectionListener {
        fun onPlanSelected(benefitId: String, optedPlanId: String)
        /** The same selection, under the name the shared click dispatcher calls. */
        fun onBenefitClick(benefitId: String, optedPlanId: String) = onPlanSelected(benefitId, optedPlanId)
    }

    inner class OptedBenefitViewHolder(val binding: OptedBenefitsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OptedBenefitDiffCallback : DiffUtil.ItemCallback<OptedBenefits>() {
        override fun areItemsTheSame(oldItem: OptedBenefits, newItem: OptedBenefits): Boolean {
            // Identity rests on benefitId alone, so two entries that share a benefitId are treated
            // as the same row.
            return oldItem.benefitId == newItem.benefitId
        }

        override fun areContentsTheSame(oldItem: OptedBenefits, newItem: OptedBenefits): Boolean {
            // Uses the model's equals, and any difference it reports rebinds that row.
            return oldItem == newItem
        }

    }
}
