/*
 * Fills the reimbursement details screen from one ReimbursementDetails value: title and value
 * rows, price, notes, a status display chosen by the status string, and the receipts list. Each
 * call reads the fragment's binding at that moment and does nothing when it is null. The status
 * decides three things: what the fragment's bindStatus shows, whether the action-date row appears,
 * and which title that row gets. It also decides whether withdrawing is offered. Receipts go
 * through the fragment's shared reimbursementHelper adapter.
 */
package app.reimbursement

import androidx.core.view.isVisible
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ReimbursementDetails
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment

/**
 * Function object that holds only the fragment; it can be called again for each new value, and
 * each call rewrites the same views.
 */
internal class ReimbursementDetailsBinder(private val fragment: ReimbursementDetailsFragment) :
    (ReimbursementDetails) -> Unit {
    override fun invoke(value: ReimbursementDetails) {
        // A null binding makes the whole call a no-op, so no view is touched.
        fragment.binding?.let { binding ->
            binding.ll.isVisible = true
            binding.requestedDate.apply {
                titleTv.setText(R.string.requested_date)
                subTitleTv.text = value.requestedDateTimeString
            }
            binding.expenseDate.apply {
                titleTv.setText(R.string.expense_date)
                subTitleTv.text = value.expenseDateString
            }
            // Only the value is set here; the row's title depends on the status and is set in the
            // when below.
            binding.actionDate.apply {
                subTitleTv.text = value.actionDateString
            }
            binding.expenseCategory.apply {
                titleTv.setText(R.string.expense_category)
                subTitleTv.text = value.expenseCategory
            }
            binding.expenseTitle.apply {
                titleTv.setText(R.string.expense_title)
                subTitleTv.text = value.title
            }
            binding.facility.apply {
                titleTv.setText(R.string.facility)
                subTitleTv.text = value.facility
                // The facility row and its dashed line follow one rule: they show only when
                // facility is non-null and currentLanguage() is exactly "EN". Any other language
                // hides them even when a facility is present.
                container.isVisible =
                    value.facility != null && fragment.viewModel.languageStore.currentLanguage() == "EN"
            }
            binding.facilityDashedLine.isVisible =
                value.facility != null && fragment.viewModel.languageStore.currentLanguage() == "EN"
            // amount is the format argument of price_placeholder, so how the price looks depends
            // on that string's format.
            binding.priceText.text = fragment.getString(R.string.price_placeholder, value.amount)
            binding.notesText.text = value.note
            // The label hides for a null, empty or whitespace-only note, while notesText still
            // receives the value.
            binding.additionalNotesLabelTv.isVisible = !value.note.isNullOrBlank()
            // Withdraw is offered only for the exact, case-sensitive status "PENDING".
            binding.withdrawBtn.isVisible = value.status == "PENDING"

            // There is no else branch, so a status outside these eight strings leaves the status
            // display, the action-date row and actionGroup as a previous bind left them.
            when (value.status) {
                "PENDING" -> {
                    // bindStatus receives the binding, a colour, the label string and a second
                    // colour; PENDING uses the yellow and accent pair.
                    fragment.bindStatus(
                        binding,
                        R.color.colorYellow,
                        R.string.pending,
                        R.color.colorAccent
                    )
                    // A pending request has no action date yet, so the action-date row and its
                    // line are hidden.
                    binding.actionDate.apply {
                        container.isVisible = false
                        binding.actionDashedLine.isVisible = false
                    }
                }
                "APPROVED",
                "ACCEPTED" -> {
                    // APPROVED and ACCEPTED share one display, labelled approved.
                    fragment.bindStatus(
                        binding,
                        R.color.colorGreen,
                        R.string.approved,
                        R.color.colorWhite
                    )
                    // Each decided status gives the action-date row its own date title and shows
                    // the row with its line. For example, actionDateString appears under
                    // approved_date here and under rejected_date or withdrawn_date below.
                    binding.actionDate.apply {
                        titleTv.setText(R.string.approved_date)
                        container.isVisible = true
                        binding.actionDashedLine.isVisible = true
                    }
                }
                "REJECTED" -> {
                    fragment.bindStatus(binding, R.color.colorError, R.string.rejected, R.color.colorWhite)
                    binding.actionDate.apply {
                        titleTv.setText(R.string.rejected_date)
                        container.isVisible = true
                        binding.actionDashedLine.isVisible = true
                    }
                }
                "CANCELLED" -> {
                    // CANCELLED is shown with the withdrawn label and the withdrawn_date title.
                    fragment.bindStatus(binding, R.color.colorError, R.string.withdrawn, R.color.colorWhite)
                    binding.actionDate.apply {
                        titleTv.setText(R.string.withdrawn_date)
                        container.isVisible = true
                        binding.actionDashedLine.isVisible = true
                    }
                }
                "OPEN",
                "NA",
                "COMPLETED" -> {
                    // For OPEN, NA and COMPLETED, bindStatus is not called; actionGroup is hidden
                    // instead, together with the action-date row.
                    binding.actionGroup.isVisible = false
                    binding.actionDate.apply {
                        container.isVisible = false
                        binding.actionDashedLine.isVisible = false
                    }
                }
            }

            // Receipts
            val receipts = value.receipts
            val reimbursementDate = value.requestedDateString
            val createdDate = value.requestedTime

            // The helper lives on the fragment, so its receipts are replaced in place, and
            // notifyDataSetChanged redraws any recycler already showing it.
            fragment.reimbursementHelper.apply {
                this.receipts = receipts
                notifyDataSetChanged()
            }

            // Setting the adapter on every bind attaches the helper to this binding's recycler
            // even when the binding is a new one.
            binding.receiptsRecycler.adapter = fragment.reimbursementHelper
        }
    }
}
