/*
 * Shows the outcome of a payment in a bottom sheet, reading the result from navigation arguments
 * and switching the icon, status text, message and first step tint between a failure look and a
 * success look. createBinding inflates the layout and checks each expected child view in a fixed
 * order before passing a subset to the generated binding class. onCreate sets the dialog style and
 * onCreateDialog attaches a key listener, both before the view exists. onViewCreated then sets up
 * the sheet and fills the views. The status is compared against "FAILED" in four places, so any
 * other status value renders as success.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment

import norvilix.PaymentInitiatedBottomSheetFragmentArgs
import norvilix.PaymentInitiatedKeyListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import app.databinding.PaymentInitiatedBottomSheetBinding
import app.network.error.getDrawableCompat
import utils.setTintColor

class PaymentInitiatedBottomSheetFragment : BaseBottomSheetFragment<ViewBinding>() {

    /**
     * Despite the name, this holds navigation arguments. The lazy delegate reads them from the
     * fragment's arguments bundle on first access, which happens in onViewCreated.
     */
    private val paymentViewModel by navArgs<PaymentInitiatedBottomSheetFragmentArgs>()

    // Inflates the layout and binds the required child views, reporting the first one missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_payment_initiated_bottom_sheet, container, false)
        // Holds the ID currently being looked up, so that when a lookup breaks out, the exception
        // after the loop names the view that was missing.
        var id = R.id.completeTv
        // The do-while(false) body runs once and only serves as a break target; reaching the code
        // after the loop means some lookup returned null.
        missingView@ do {
            // Views checked without being kept only have to exist. The binding receives the root
            // plus six views.
            ViewBindings.findChildViewById<TextView>(view, R.id.completeTv) ?: break@missingView
            id = R.id.inTransitTv
            ViewBindings.findChildViewById<TextView>(view, R.id.inTransitTv) ?: break@missingView
            id = R.id.makeAnotherPaymentBtn
            val makeAnotherPaymentBtn =
                ViewBindings.findChildViewById<Button>(view, R.id.makeAnotherPaymentBtn) ?: break@missingView
            id = R.id.pageTitleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.pageTitleTv) ?: break@missingView
            id = R.id.paymentId
            val paymentId = ViewBindings.findChildViewById<TextView>(view, R.id.paymentId) ?: break@missingView
            id = R.id.paymentMsgTv
            val paymentMsgTv = ViewBindings.findChildViewById<TextView>(view, R.id.paymentMsgTv) ?: break@missingView
            id = R.id.paymentTrackingTv
            ViewBindings.findChildViewById<TextView>(view, R.id.paymentTrackingTv) ?: break@missingView
            id = R.id.pillView
            ViewBindings.findChildViewById<View>(view, R.id.pillView) ?: break@missingView
            id = R.id.processingTv
            ViewBindings.findChildViewById<TextView>(view, R.id.processingTv) ?: break@missingView
            id = R.id.statusImg
            val statusImg = ViewBindings.findChildViewById<ImageView>(view, R.id.statusImg) ?: break@missingView
            id = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, R.id.statusTv) ?: break@missingView
            id = R.id.stepOneTv
            val stepOneTv = ViewBindings.findChildViewById<TextView>(view, R.id.stepOneTv) ?: break@missingView
            id = R.id.stepThreeTv
            ViewBindings.findChildViewById<TextView>(view, R.id.stepThreeTv) ?: break@missingView
            id = R.id.stepTwoTv
            ViewBindings.findChildViewById<TextView>(view, R.id.stepTwoTv) ?: break@missingView
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return PaymentInitiatedBottomSheetBinding(
                view as ConstraintLayout, makeAnotherPaymentBtn, paymentId,
                paymentMsgTv, statusImg, statusTv, stepOneTv
            )
        } while (false)
        // getResourceName turns the numeric ID into its package:type/name form so the exception
        // message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is given this fragment and set on the dialog when the dialog is built,
        // which happens before the view is created.
        dialog.setOnKeyListener(PaymentInitiatedKeyListener(this))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the style is not
        // applied to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view, dragHandleVisible = false, bottomSheetNonDraggable = false)

        // The safe call skips the whole block when binding returns null, leaving the views
        // unfilled without an error.
        binding<PaymentInitiatedBottomSheetBinding>()?.apply {
            statusImg.setImageDrawable(
                requireContext().getDrawableCompat(
                    if (paymentViewModel.norviLix.status == "FAILED") R.drawable.ic_doc_rejected
                    else R.drawable.ic_success
                )
            )
            statusTv.setText(
                if (paymentViewModel.norviLix.status == "FAILED") R.string.kyc_failed
                else R.string.success_exclamation
            )
            // The payment ID is inserted into a format resource, so the surrounding wording comes
            // from string resources.
            paymentId.text = getString(R.string.payment_id_placeholder, paymentViewModel.norviLix.paymentId)
            // The same amount value feeds either the failed or the success message format, chosen
            // by the same FAILED check.
            paymentMsgTv.text = if (paymentViewModel.norviLix.status == "FAILED")
                getString(R.string.payment_failed_msg_placeholder, paymentViewModel.norviLix.amount)
            else  getString(R.string.payment_success_msg_placeholder, paymentViewModel.norviLix.amount)
            // stepOneTv is the only step view whose tint depends on the status; the other step
            // views are only checked for presence.
            stepOneTv.setTintColor(
                if (paymentViewModel.norviLix.status == "FAILED") R.color.colorError
                else R.color.colorGreen
            )
        }
        binding<PaymentInitiatedBottomSheetBinding>()?.apply {
            // The button only closes the sheet and starts no navigation.
            makeAnotherPaymentBtn.setOnClickListener { dismiss() }
        }
    }
}
