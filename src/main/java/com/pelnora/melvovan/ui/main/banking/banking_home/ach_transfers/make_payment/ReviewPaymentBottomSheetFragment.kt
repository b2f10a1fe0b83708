/*
 * Shows a payment for review before it is sent, filled from navigation arguments plus an account
 * number read from shared preferences, and sends it through the activity-scoped
 * ReimbursementViewModel. createBinding checks each expected child view and builds the binding.
 * onViewCreated fills the texts, wires the pay and back buttons, and observes three LiveData
 * streams tied to the view lifecycle. Pressing pay passes the whole argument object to
 * sendPayment. When paymentLiveData emits, the back stack is popped to makePaymentFragment and the
 * result sheet opens with the emitted value as its argument. The UI state toggles a ViewFlipper
 * between child 0 and a loading child 1, and errors appear in a Snackbar.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment

import norvilix.PaymentInitiatedBottomSheetFragmentArgs
import norvilix.ReviewPaymentBottomSheetFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.google.android.material.snackbar.Snackbar
import app.databinding.ReviewPaymentBottomSheetBinding
import app.reimbursement2.ReimbursementViewModel
import app.reimbursement2.onFailure
import app.reimbursement2.onLoading
import app.reimbursement2.onSuccess

class ReviewPaymentBottomSheetFragment : BaseBottomSheetFragment<ViewBinding>() {

    /**
     * Despite the name, this holds navigation arguments, and every read goes through getViewModel.
     */
    private val reviewViewModel by navArgs<ReviewPaymentBottomSheetFragmentArgs>()
    /**
     * Because this view model is activity-scoped, its instance and LiveData are shared with other
     * fragments of the same activity and outlive this sheet.
     */
    val activityViewModel by activityViewModels<ReimbursementViewModel>()

    // Inflates the layout and binds the required child views, reporting the first one missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_review_payment_bottom_sheet, container, false)
        // Holds the ID under test, so the exception after the loop reports whichever lookup failed
        // first.
        var id = R.id.accountNumberTv
        // The loop body runs once; breaking out skips the return and falls through to the error.
        missingView@ do {
            val accountNumberTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.accountNumberTv) ?: break@missingView
            id = R.id.amountTv
            val amountTv = ViewBindings.findChildViewById<TextView>(view, R.id.amountTv) ?: break@missingView
            id = R.id.backImg
            val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg) ?: break@missingView
            id = R.id.byClickingTv
            val byClickingTv = ViewBindings.findChildViewById<TextView>(view, R.id.byClickingTv) ?: break@missingView
            id = R.id.centTv
            val centTv = ViewBindings.findChildViewById<TextView>(view, R.id.centTv) ?: break@missingView
            id = R.id.descriptionLabelTv
            ViewBindings.findChildViewById<TextView>(view, R.id.descriptionLabelTv) ?: break@missingView
            id = R.id.descriptionTv
            val descriptionTv = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTv) ?: break@missingView
            id = R.id.disabledCheckImg
            ViewBindings.findChildViewById<ImageView>(view, R.id.disabledCheckImg) ?: break@missingView
            id = R.id.initialsTv
            val initialsTv = ViewBindings.findChildViewById<TextView>(view, R.id.initialsTv) ?: break@missingView
            id = R.id.pageTitleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.pageTitleTv) ?: break@missingView
            id = R.id.payBtn
            val payBtn = ViewBindings.findChildViewById<Button>(view, R.id.payBtn) ?: break@missingView
            id = R.id.personalMessageLabelTv
            ViewBindings.findChildViewById<TextView>(view, R.id.personalMessageLabelTv) ?: break@missingView
            id = R.id.personalMessageTv
            val personalMessageTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.personalMessageTv) ?: break@missingView
            id = R.id.pillView
            ViewBindings.findChildViewById<View>(view, R.id.pillView) ?: break@missingView
            id = R.id.sendMoneyToTv
            val sendMoneyToTv = ViewBindings.findChildViewById<TextView>(view, R.id.sendMoneyToTv) ?: break@missingView
            id = R.id.toAccountNumberTv
            val toAccountNumberTv =
                ViewBindings.findChildViewById<TextView>(view, R.id.toAccountNumberTv) ?: break@missingView
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper) ?: break@missingView
            // The root must be a ConstraintLayout. The binding receives it with twelve child
            // views, in the order the generated constructor expects.
            return ReviewPaymentBottomSheetBinding(
                view as ConstraintLayout, accountNumberTv, amountTv, backImg, byClickingTv, centTv,
                descriptionTv, initialsTv, payBtn, personalMessageTv, sendMoneyToTv, toAccountNumberTv,
                viewFlipper
            )
        } while (false)
        // The numeric ID is turned into its resource name so the exception names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog builds the dialog so that the style applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet(view, dragHandleVisible = false, bottomSheetNonDraggable = false)

        binding<ReviewPaymentBottomSheetBinding>()?.apply {
            // Initials, holder name and account number all come from the recipient object in the
            // arguments.
            initialsTv.text = getViewModel().recipient.initials
            sendMoneyToTv.text = getString(
                R.string.send_money_to_placeholder, getViewModel().recipient.accountHolderName
            )
            // The same amount feeds three strings, in amountTv, payBtn and byClickingTv, each
            // through its own format resource.
            amountTv.text = getString(R.string.dollar_placeholder, getViewModel().amount)
            // The fee text depends only on sameDay: true picks the 8-cent resource and false the
            // 3-cent one.
            centTv.setText(if (getViewModel().sameDay) R.string.fee_8_cent else R.string.fee_3_cent)
            // This reads the key my_account_number with a null default. If nothing is stored, the
            // TextView gets null and shows no text.
            accountNumberTv.text =
                activityViewModel.preferences.sharedPreferences.getString("my_account_number", null)
            descriptionTv.text = getViewModel().description
            // A null personal message shows the hyphen resource instead of empty text.
            personalMessageTv.text =
                getViewModel().personalMessage ?: getString(R.string.hyphen)
            toAccountNumberTv.text = getViewModel().recipient.accountNumber
            payBtn.text =
                getString(R.string.pay_usd_placeholder, getViewModel().amount)
            byClickingTv.text =
                getString(R.string.by_clicking_pay_placeholder, getViewModel().amount)
        }

        binding<ReviewPaymentBottomSheetBinding>()?.apply {
            // Sends the full argument object; the outcome comes back only through the observers
            // below, not as a return value.
            payBtn.setOnClickListener { activityViewModel.sendPayment(getViewModel()) }
            // Back only dismisses the sheet and sends nothing.
            backImg.setOnClickListener { dismiss() }
        }

        binding<ReviewPaymentBottomSheetBinding>()?.apply {
            // Popping to makePaymentFragment without inclusive keeps that screen and removes the
            // sheets above it, including this one, before the result sheet is opened. LiveData
            // also hands a newly attached observer any value it already holds.
            activityViewModel.paymentLiveData.observe(viewLifecycleOwner) {
                findNavController().popBackStack(R.id.makePaymentFragment, false)
                findNavController().navigate(
                    R.id.paymentInitiatedBottomSheetFragment,
                    PaymentInitiatedBottomSheetFragmentArgs(it).toBundle()
                )
            }
            // Loading shows child 1 of the flipper, and both success and failure return it to
            // child 0, the normal content.
            activityViewModel.uiState.observe(viewLifecycleOwner) { state ->
                state.onLoading { viewFlipper.displayedChild = 1 }
                state.onSuccess { viewFlipper.displayedChild = 0 }
                state.onFailure { viewFlipper.displayedChild = 0 }
            }
            activityViewModel.errorLiveData.observe(viewLifecycleOwner) {
                // When the error has no localized message, the something_went_wrong string is
                // shown. requireView works here because observation is tied to viewLifecycleOwner.
                Snackbar.make(requireView(), it.localizedMessage ?: getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the navigation arguments; every value shown on screen and the object sent on pay
     * come from here.
     */
    fun getViewModel(): ReviewPaymentBottomSheetFragmentArgs = reviewViewModel
}
