/*
 * Shows a bottom sheet with four reimbursement status rows (pending, approved, rejected,
 * withdrawn) and reset and apply buttons. It reads the current status filter from the
 * activity-scoped ReimbursementViewModel to decide which row shows a check mark. Every click goes
 * to a separate listener object that receives this fragment, and for the rows and reset also the
 * binding. Android calls onCreate, then onCreateDialog, then onViewCreated. createBinding supplies
 * the binding that onViewCreated reads through the nullable binding property.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.listing

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetFragment
import chat2.OptionClickListener
import app.chat2.SubmitClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.CheckableItemBinding
import app.databinding.FilterBottomSheetBinding
import handlers.ActionClickListener
import app.handlers.BottomSheetShowListener
import app.handlers.FilterApplyOrCameraClickListener
import app.handlers.MultiActionClickListener
import app.handlers.RejectedStatusClickListener
import reimbursement.ReimbursementViewModel

class FilterBottomSheetFragment : BaseBottomSheetFragment<FilterBottomSheetBinding>() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that uses
     * activityViewModels shares this instance and its statusFilter.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()
    var statusFilter: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

     /*
      * Lifecycle
      */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog creates the dialog, or it would not
        // apply to that dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    /*
     * ViewBinding
     */

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterBottomSheetBinding {
        // The view is inflated without attaching it to the container, so the root is not added to
        // the container here.
        val view = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var id = R.id.applyBtn
        // id is reassigned before every lookup, so when one returns null the nested checks fall
        // through to the throw with id naming that view. For example, a layout lacking
        // R.id.pending reports pending and never looks up rejected, resetBtn or withdrawn.
        val applyBtn = ViewBindings.findChildViewById<Button>(view, id)
        if (applyBtn != null) {
            id = R.id.approved
            val approvedView = ViewBindings.findChildViewById<View>(view, id)
            if (approvedView != null) {
                val approved = CheckableItemBinding.bind(approvedView)
                id = R.id.pending
                val pendingView = ViewBindings.findChildViewById<View>(view, id)
                if (pendingView != null) {
                    val pending = CheckableItemBinding.bind(pendingView)
                    id = R.id.rejected
                    val rejectedView = ViewBindings.findChildViewById<View>(view, id)
                    if (rejectedView != null) {
                        val rejected = CheckableItemBinding.bind(rejectedView)
                        id = R.id.resetBtn
                        val resetBtn = ViewBindings.findChildViewById<Button>(view, id)
                        if (resetBtn != null) {
                            id = R.id.withdrawn
                            val withdrawnView = ViewBindings.findChildViewById<View>(view, id)
                            if (withdrawnView != null) {
                                val withdrawn = CheckableItemBinding.bind(withdrawnView)
                                // The layout root must be a LinearLayout, otherwise this cast
                                // throws ClassCastException.
                                return FilterBottomSheetBinding(
                                    view as LinearLayout,
                                    applyBtn,
                                    approved,
                                    pending,
                                    rejected,
                                    resetBtn,
                                    withdrawn
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // The message uses the resource name from getResourceName, which is readable, rather than
        // the raw integer id.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set when the binding is not available.
        binding?.let { binding ->
            binding.pending.titleTv.setText(R.string.pending_reimbursement)
            binding.approved.titleTv.setText(R.string.approved_reimbursement)
            binding.rejected.titleTv.setText(R.string.rejected_reimbursement)
            binding.withdrawn.titleTv.setText(R.string.withdrawn_reimbursement)
            // Show the check mark only on the currently selected status
            binding.pending.checkImg.isVisible = viewModel.statusFilter == "PENDING"
            binding.approved.checkImg.isVisible = viewModel.statusFilter == "APPROVED"
            binding.rejected.checkImg.isVisible = viewModel.statusFilter == "REJECTED"
            // The withdrawn row is tied to the status string CANCELLED, not to a string named
            // after the row.
            binding.withdrawn.checkImg.isVisible = viewModel.statusFilter == "CANCELLED"
        }

        binding?.let { binding ->
            binding.pending.layout.setOnClickListener(OptionClickListener(1, binding, this))
            binding.approved.layout.setOnClickListener(SubmitClickListener(1, binding, this))
            binding.rejected.layout.setOnClickListener(RejectedStatusClickListener(binding, this))
            binding.withdrawn.layout.setOnClickListener(ActionClickListener(0, binding, this))
            // Reset and apply both take DEFAULT_VALUE, but only reset also gets the binding.
            binding.resetBtn.setOnClickListener(
                MultiActionClickListener(DEFAULT_VALUE, this, binding)
            )
            binding.applyBtn.setOnClickListener(
                FilterApplyOrCameraClickListener(this, DEFAULT_VALUE)
            )
        }
    }

    companion object {
        /**
         * Zero, passed as an argument to the reset and apply listeners.
         */
        const val DEFAULT_VALUE = 0
    }
}
