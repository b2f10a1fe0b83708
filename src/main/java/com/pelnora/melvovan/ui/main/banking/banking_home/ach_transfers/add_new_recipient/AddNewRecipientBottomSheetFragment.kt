/*
 * Shows a bottom sheet form that adds a payment recipient from a routing number, an account number
 * and a holder name. createBinding binds the layout by hand. onViewCreated attaches text watchers,
 * a focus listener and the add-button listener, each given the fragment or its binding.
 * updateSubmitState is public, so these helpers can re-check the form. Observers on the
 * ReimbursementViewModel shared with the activity handle the selected recipient, the loading state
 * and errors, and closing the sheet asks that view model to reload recipients.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.add_new_recipient

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.chat.attachment.AttachmentClickListener
import app.databinding.FragmentAddNewRecipientBottomSheetBinding
import app.reimbursement2.ReimbursementViewModel
import app.ui.base.BaseBottomSheetFragment
import app.ui.recipient.AccountNumberFocusListener
import app.ui.recipient.AddNewRecipientFragmentArgs
import app.ui.recipient.ErrorDialogHandler
import app.ui.recipient.LoadingStateHandler
import app.ui.recipient.NavigationClickListener
import app.ui.recipient.RecipientErrorWatcher
import app.ui.recipient.RecipientInputWatcher
import app.ui.recipient.RecipientSelectedHandler
import app.ui.recipient.RecipientTextWatcher
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddNewRecipientBottomSheetFragment : BaseBottomSheetFragment<ViewBinding>() {
    companion object {
        /**
         * Serves as the fallback length when the account number text is null, so a missing value
         * counts as length 0.
         */
        private const val NO_FLAGS = 0
    }

    /**
     * continueToMakePayment chooses the sheet's setup flags and decides whether the back arrow
     * shows.
     */
    val args: AddNewRecipientFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so this sheet shares one view model instance with the activity
     * and its other fragments.
     */
    private val viewModel: ReimbursementViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why the theme is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_add_new_recipient_bottom_sheet, container, false)
        // Binds every required view; the id of the first missing one goes into the error.
        var id = R.id.accountHolderNameEt
        // The lookups follow a fixed nesting order. accountHolderNameTIL, pageTitleTv and
        // routingNumberTIL are only checked for presence and are not passed to the binding.
        val accountHolderNameEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.accountHolderNameEt)
        if (accountHolderNameEt != null) {
            id = R.id.accountHolderNameTIL
            if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.accountHolderNameTIL) != null) {
                id = R.id.accountNumberEt
                val accountNumberEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.accountNumberEt)
                if (accountNumberEt != null) {
                    id = R.id.accountNumberTIL
                    val accountNumberTIL = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.accountNumberTIL)
                    if (accountNumberTIL != null) {
                        id = R.id.addRecipientBtn
                        val addRecipientBtn = ViewBindings.findChildViewById<Button>(view, R.id.addRecipientBtn)
                        if (addRecipientBtn != null) {
                            id = R.id.backImg
                            val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg)
                            if (backImg != null) {
                                // The inflated root must be a LinearLayout. It fills both the root
                                // slot and a second view slot of the binding.
                                val rootLayout = view as LinearLayout
                                id = R.id.pageTitleTv
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.pageTitleTv) != null) {
                                    id = R.id.routingNumberEt
                                    val routingNumberEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.routingNumberEt)
                                    if (routingNumberEt != null) {
                                        id = R.id.routingNumberTIL
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.routingNumberTIL) != null) {
                                            id = R.id.viewFlipper
                                            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                            if (viewFlipper != null) {
                                                return FragmentAddNewRecipientBottomSheetBinding(
                                                    rootLayout, accountHolderNameEt, accountNumberEt,
                                                    accountNumberTIL, addRecipientBtn, backImg, rootLayout,
                                                    routingNumberEt, viewFlipper
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if backImg is absent, id still
        // holds R.id.backImg here, and getResourceName turns it into a readable name for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whatever closed the sheet, and passes true to
        // loadMoreRecipients.
        viewModel.loadMoreRecipients(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In the payment flow both setup flags are false; otherwise both are true.
        setupBottomSheet(view, !args.continueToMakePayment, !args.continueToMakePayment)

        binding?.let {
            it as FragmentAddNewRecipientBottomSheetBinding
            // The back arrow is visible only when continueToMakePayment is true.
            it.backImg.visibility = if (args.continueToMakePayment) View.VISIBLE else View.GONE

            it.backImg.setOnClickListener(NavigationClickListener(this, 0))

            // Set input watchers
            it.accountNumberEt.addTextChangedListener(RecipientErrorWatcher(it, this))
            it.accountNumberEt.onFocusChangeListener = AccountNumberFocusListener(it, this)
            it.routingNumberEt.addTextChangedListener(RecipientTextWatcher(this))
            it.accountHolderNameEt.addTextChangedListener(RecipientInputWatcher(this))

            // Set click listener for Add Recipient button
            it.addRecipientBtn.setOnClickListener(
                AttachmentClickListener(this, it, 1)
            )
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not registered twice when the view is recreated.
        binding?.let {
            it as FragmentAddNewRecipientBottomSheetBinding
            viewModel.recipientLiveData.observe(viewLifecycleOwner, RecipientSelectedHandler(this))
            viewModel.uiState.observe(viewLifecycleOwner, LoadingStateHandler(it))
            viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorDialogHandler(this))
        }

        // Sets the button state for the fields' initial content, because text watchers fire only
        // on later changes.
        updateSubmitState()
    }

    /**
     * The add button is enabled only when the trimmed account number has more than 5 characters,
     * the routing number has more than 8 and the holder name is not empty. For example, routing
     * "123456789" (9 characters) with account "123456" (6) and a name enables it; an 8-character
     * routing number keeps it disabled. The method does nothing while the binding is null.
     */
    fun updateSubmitState() {
        binding?.let {
            it as FragmentAddNewRecipientBottomSheetBinding
            // The routing number is not trimmed, so any spaces count toward its length, unlike the
            // account number.
            val routingNumber = it.routingNumberEt.text.toString()
            // A null Editable yields null here, and the length check then falls back to NO_FLAGS.
            val accountNumber = it.accountNumberEt.text?.trim()?.toString()
            val accountHolderName = it.accountHolderNameEt.text

            val isEnabled = (accountNumber?.length ?: NO_FLAGS) > 5
                    && routingNumber.length > 8
                    && !accountHolderName.isNullOrEmpty()

            it.addRecipientBtn.isEnabled = isEnabled
        }
    }
}
