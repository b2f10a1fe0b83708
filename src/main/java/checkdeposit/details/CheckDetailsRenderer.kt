/*
 * Fills the check details screen from a CheckDetails value. It loads the front and back images
 * with Glide, formats the number, amount and date through string resources, maps the status to a
 * label and color, sets whether the two view flippers are visible, and rebuilds the timeline rows.
 * Callers invoke it as a function with the loaded data. It reads the fragment's binding on each
 * call and does nothing while that binding is null.
 */
package checkdeposit.details

import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.CheckDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment
import app.databinding.ItemTimelineLastBinding
import app.databinding.TimelineItemBinding
import utils.setTintColor

class CheckDetailsRenderer(private val fragment: CheckDetailsFragment) : Function1<CheckDetails, Unit> {
    override fun invoke(data: CheckDetails) {
        val binding = fragment.binding
        if (binding != null) {
            val frontImage = binding.checkFrontImage
            Glide.with(frontImage).load(data.checkFront).into(frontImage)
            val backImage = binding.checkBackImage
            Glide.with(backImage).load(data.checkBack).into(backImage)
            binding.checkNoText.text = fragment.getString(R.string.check_no_placeholder, data.checkNo)
            binding.amountText.text = fragment.getString(R.string.dollar_placeholder, data.amount)
            binding.dateText.text = fragment.getString(R.string.gmt_placeholder, data.dateString)
            binding.feeText.text = data.feeInCent
            binding.paymentIdText.text = data.paymentId
            val statusText = binding.statusText
            // Known status strings get a label and a color. INITIATED, SUCCESS and IN_TRANSIT are
            // green, while CANCELED and FAILED use the error color. Any other value, including one
            // with different casing, falls back to yellow with the pending label.
            val statusRes = when (data.status) {
                "INITIATED" -> {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorGreen))
                    R.string.initiated
                }
                "SUCCESS" -> {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorGreen))
                    R.string.accepted
                }
                "CANCELED" -> {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorError))
                    R.string.cancelled
                }
                "IN_TRANSIT" -> {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorGreen))
                    R.string.in_transit
                }
                "FAILED" -> {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorError))
                    R.string.failed
                }
                else -> {
                    statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorYellow))
                    R.string.pending
                }
            }
            statusText.setText(statusRes)

            // The first flipper is visible only for an INITIATED check. Which child it displays is
            // set separately by LoadingToggleHandler.
            binding.viewFlipper.visibility = if (data.status == "INITIATED") View.VISIBLE else View.GONE
            // The second flipper appears only for a FAILED check with no timeline entries. For
            // example, FAILED with a three-step timeline keeps it hidden.
            binding.viewFlipper2.visibility =
                if (data.status == "FAILED" && data.timeline.isEmpty()) View.VISIBLE else View.GONE

            val timeline = data.timeline
            // The binding is read again for the timeline. A null here skips only the timeline,
            // after the fields above are already set.
            val timelineBinding = fragment.binding
            if (timelineBinding != null) {
                // Clearing first keeps repeated renders from stacking duplicate rows. An empty
                // timeline leaves the layout empty.
                timelineBinding.timelineLayout.removeAllViews()
                timeline.forEachIndexed { index, item ->
                    val step = index + 1
                    val timelineLayout = timelineBinding.timelineLayout
                    // The last step uses its own layout
                    val layout: Any = if (index == timeline.lastIndex) {
                        ItemTimelineLastBinding.inflate(fragment.layoutInflater, timelineLayout)
                    } else {
                        TimelineItemBinding.inflate(fragment.layoutInflater, timelineLayout)
                    }
                    // Both branches fill the same fields, so the type checks only select which
                    // binding class to read. Each row's line container is emptied before its
                    // container is added to the timeline layout.
                    if (layout is TimelineItemBinding) {
                        val stepTv = layout.stepTv
                        setTintColor(if (item.status == "CANCELED") R.color.colorError else R.color.colorGreen, stepTv)
                        stepTv.text = if (item.status == "CANCELED") fragment.getString(R.string.exclamation_mark) else step.toString()
                        layout.stepLabelTv.text = item.statusLabel
                        layout.dateTv.text = item.dateString
                        val container = layout.container
                        layout.lineContainer.removeAllViews()
                        timelineLayout.addView(container)
                    } else if (layout is ItemTimelineLastBinding) {
                        val stepTv = layout.stepTv
                        setTintColor(if (item.status == "CANCELED") R.color.colorError else R.color.colorGreen, stepTv)
                        stepTv.text = if (item.status == "CANCELED") fragment.getString(R.string.exclamation_mark) else step.toString()
                        layout.stepLabelTv.text = item.statusLabel
                        layout.dateTv.text = item.dateString
                        val container = layout.container
                        layout.lineContainer.removeAllViews()
                        timelineLayout.addView(container)
                    }
                }
            }
        }

    }
}
