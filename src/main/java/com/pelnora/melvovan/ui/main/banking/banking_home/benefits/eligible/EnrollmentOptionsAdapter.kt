/*
 * Shows enrollment options as a single-choice list. Each row shows the option's name and price
 * with a pluralised lives count, and the row whose id matches selectedOptionId gets the outlined
 * background. A tap records that id, rebinds every row so only the new choice looks selected, and
 * then tells the listener. DiffUtil matches rows by id and compares their contents by equality.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EnrolmentOption
import app.databinding.ListItemEnrollmentOptionBinding

class EnrollmentOptionsAdapter(
    diffCallback: DiffUtil.ItemCallback<EnrolmentOption>
) : ListAdapter<EnrolmentOption, EnrollmentOptionsAdapter.EnrollmentOptionViewHolder>(
    diffCallback
) {
    var listener: OptionSelectListener? = null
    /**
     * Id of the chosen option. It is empty until a row is tapped, so at first no row is
     * highlighted.
     */
    var selectedOptionId: String = ""

    inner class EnrollmentOptionViewHolder(val binding: ListItemEnrollmentOptionBinding) :
        ViewHolder(
            binding.root
        )

    override fun onBindViewHolder(holder: EnrollmentOptionViewHolder, position: Int) {
        val planEnrollmentOption = getItem(position)
        holder.binding.apply {
            optionTitleTv.text = planEnrollmentOption.name
            optionDetailsTv.text = holder.itemView.context.getString(
                R.string.enrollment_option_lives_and_price,
                planEnrollmentOption.formattedPrice,
                holder.itemView.context.resources.getQuantityString(
                    R.plurals.lives_count,
                    planEnrollmentOption.maxLives,
                    planEnrollmentOption.maxLives
                )
            )
            val isSelectedOption = planEnrollmentOption.id == selectedOptionId
            if (isSelectedOption) {
                container.setBackgroundResource(R.drawable.bg_outlined_round_4)
            } else {
                container.setBackgroundResource(R.drawable.bg_round_white_4)
            }

            // The id is stored before notifyDataSetChanged so the rebind highlights the tapped
            // row, and before the listener runs so the listener can read the new id.
            holder.itemView.setOnClickListener { selectedOptionId = planEnrollmentOption.id; notifyDataSetChanged(); listener?.onOptionSelected(planEnrollmentOption) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EnrollmentOptionViewHolder {
        val itemBinding = ListItemEnrollmentOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EnrollmentOptionViewHolder(itemBinding)
    }

    class EnrollmentOptionDiffCallback : DiffUtil.ItemCallback<EnrolmentOption>() {
        override fun areItemsTheSame(oldItem: EnrolmentOption, newItem: EnrolmentOption): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: EnrolmentOption,
            newItem: EnrolmentOption
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface OptionSelectListener {
        fun onOptionSelected(option: EnrolmentOption)
    }
}
