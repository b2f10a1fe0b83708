/*
 * Fills the transaction details screen of an ACHTransactionDetailsFragment from one
 * ACHTransactionDetails value. As a function object it can be handed to whatever delivers the
 * data. Each call writes the receiver, amount, date, fees, text fields and status, then builds one
 * timeline row per timeline entry inside timelineContainer. Nothing is written while the
 * fragment's binding is null.
 */
package ach.transactiondetails

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ACHTransactionDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.ACHTransactionDetailsFragment
import app.databinding.TimelineLastStepBinding
import app.databinding.TimelineStepBinding
import app.network.error.setTintColor

class DetailsBinder(val _value: ACHTransactionDetailsFragment) :
    (ACHTransactionDetails) -> Unit {
    override fun invoke(data: ACHTransactionDetails) {
        _value.apply {
        binding?.apply{
            // Receiver fields are copied as given, with no formatting of the account number or
            // initials.
            initialsTv.text = data.receiver.initials
            accountHolderTv.text = data.receiver.accountHolder
            accountNumberTv.text = data.receiver.accountNumber
            amountTv.text = getString(
                R.string.dollar_placeholder,
                data.amount
            )
            dateText.text = getString(
                R.string.gmt_placeholder,
                data.dateString
            )
            feesTv.text = getString(
                R.string.dollar_space_placeholder,
                data.fees
            )
            typeTv.text = data.type
            descriptionTv.text = data.description
            messageTv.text = data.message
            paymentIdTv.text = data.paymentId
            statusTv.apply {
                // Each status branch sets the text color as a side effect and yields the string
                // resource to show: INITIATED, SUCCESS and IN_TRANSIT are green, CANCELLED and
                // FAILED use the error color, and any other value shows pending in yellow.
                setText(
                    when (data.status) {
                        "INITIATED" -> {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
                            R.string.initiated
                        }
                        "SUCCESS" -> {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
                            R.string.success_exclamation
                        }
                        "CANCELLED" -> {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
                            R.string.cancelled
                        }
                        "IN_TRANSIT" -> {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
                            R.string.in_transit
                        }
                        "FAILED" -> {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
                            R.string.failed
                        }
                        else -> {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorYellow))
                            R.string.pending
                        }
                    }
                )
            }
            // The view flipper stays visible only for INITIATED; every other status hides it.
            viewFlipper.isGone = (data.status != "INITIATED")
            val timelineList = data.timeline
            binding?.apply{
                timelineList.forEachIndexed { index, timeline ->
                    // The last step uses its own layout
                    val item = if (index == timelineList.size - 1) {
                        TimelineLastStepBinding.inflate(
                            layoutInflater,
                            timelineContainer
                        )
                    } else {
                        TimelineStepBinding.inflate(
                            layoutInflater,
                            timelineContainer
                        )
                    }
                    // Both branches do the same work; they are split because the step fields can
                    // only be read through each concrete binding type.
                    when (item) {
                        is TimelineStepBinding -> {
                            val stepTv = item.stepTv
                            // A step whose status is CANCELED is tinted with the error color, and
                            // any other step green.
                            setTintColor(
                                if (timeline.status == "CANCELED") R.color.colorError else R.color.colorGreen,
                                stepTv
                            )
                            // Steps are numbered from one, so the third entry shows 3, unless it
                            // is CANCELED, which shows the exclamation mark string instead.
                            stepTv.text = if (timeline.status == "CANCELED") {
                                getString(R.string.exclamation_mark)
                            } else {
                                (index + 1).toString()
                            }
                            item.statusLabelTv.text = timeline.statusLabel
                            item.dateTv.text = timeline.dateString
                            val container = item.container
                            item.contentLayout.removeAllViews()
                            // Rows are added in timeline order, each after whatever
                            // timelineContainer already holds.
                            timelineContainer.addView(container)
                        }

                        is TimelineLastStepBinding -> {
                            // Same steps as the branch above, applied to the last-step layout.
                            val stepTv = item.stepTv
                            setTintColor(
                                if (timeline.status == "CANCELED") R.color.colorError else R.color.colorGreen,
                                stepTv
                            )
                            stepTv.text = if (timeline.status == "CANCELED") {
                                getString(R.string.exclamation_mark)
                            } else {
                                (index + 1).toString()
                            }
                            item.statusLabelTv.text = timeline.statusLabel
                            item.dateTv.text = timeline.dateString
                            val container = item.container
                            item.contentLayout.removeAllViews()
                            timelineContainer.addView(container)
                        }
                    }
                }
            }
        }
        }
    }
}
