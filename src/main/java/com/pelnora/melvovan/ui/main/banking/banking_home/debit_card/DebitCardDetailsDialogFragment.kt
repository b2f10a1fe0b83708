/*
 * Shows a card's holder name, number, expiry and CVC in a bottom sheet, read from its navigation
 * arguments. onCreate sets the sheet style and onCreateDialog attaches a show listener to the
 * dialog. onViewCreated fills the four key-value rows, then attaches the copy and close listeners.
 * createBinding checks the layout for all five required views and fails with the name of the first
 * one missing.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

import app.ui.base.BaseBottomSheetFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.banking.debitcard.BottomSheetShowListener
import app.banking.debitcard.DebitCardDetailsArgs
import app.banking.debitcard.DetailsClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.navigation.NavArgsLazy
import account.addFundsListener
import androidx.viewbinding.ViewBindings
import app.listeners4.DialogActionClickListener
import app.listeners4.RequestClickListener
import app.databinding.DebitCardDetailsDialogBinding
import app.databinding.KeyValueRowBinding

class DebitCardDetailsDialogFragment : BaseBottomSheetFragment<DebitCardDetailsDialogBinding>() {
    /**
     * Parsed lazily from the fragment's arguments on first read. A fragment started without an
     * arguments bundle throws IllegalStateException at that point.
     */
    val args: DebitCardDetailsArgs by NavArgsLazy(DebitCardDetailsArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /** The card shown here, as the copy listeners read it. */
    val viewModel: DebitCardDetailsArgs get() = args

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Assumes the base dialog is a BottomSheetDialog; any other type fails this cast.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog. Set
        // later, it would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every access goes through this?, so with no binding the rows are left empty and nothing
        // throws.
        with(binding) {
            // The holder row is the only one whose copy icon is hidden, and it gets no copy
            // listener below.
            this?.accountHolderName?.apply {
                labelTv.setText(R.string.card_holder_name)
                copyImg.visibility = View.GONE
                valueTv.text = args.debitCardDetails.cardHolder
            }
            this?.cardNumber?.apply {
                labelTv.setText(R.string.card_number)
                valueTv.text = args.debitCardDetails.pan
            }
            this?.expiry?.apply {
                labelTv.setText(R.string.expiry)
                valueTv.text = args.debitCardDetails.validThruString
            }
            this?.cvc?.apply {
                labelTv.setText(R.string.cvc)
                valueTv.text = args.debitCardDetails.cvv
            }
        }

        // Listeners are attached after the values are set, and each receives this fragment, whose
        // viewModel getter returns the same args.
        with(binding) {
            this?.cardNumber?.copyImg?.addFundsListener(this@DebitCardDetailsDialogFragment)
            this?.expiry?.copyImg?.setOnClickListener(DetailsClickListener(this@DebitCardDetailsDialogFragment, 0))
            this?.cvc?.copyImg?.setOnClickListener(RequestClickListener(this@DebitCardDetailsDialogFragment, 2))
            this?.closeBtn?.setOnClickListener(DialogActionClickListener(this@DebitCardDetailsDialogFragment, 2))
        }
    }

    // Binds the inflated layout, failing with the id of the first missing view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DebitCardDetailsDialogBinding {
        val view = inflater.inflate(R.layout.fragment_debit_card_details_dialog, container, false)
        // missingId is updated before each lookup. So if both cvc and expiry are absent, the error
        // names cvc, which is checked first.
        var missingId = R.id.accountHolderName
        val accountHolderView: View? = ViewBindings.findChildViewById(view, R.id.accountHolderName)
        if (accountHolderView != null) {
            // Each row is an included layout bound with KeyValueRowBinding, which provides the
            // labelTv, valueTv and copyImg used in onViewCreated.
            val accountHolderName = KeyValueRowBinding.bind(accountHolderView)
            missingId = R.id.cardNumber
            val cardNumberView: View? = ViewBindings.findChildViewById(view, R.id.cardNumber)
            if (cardNumberView != null) {
                val cardNumber = KeyValueRowBinding.bind(cardNumberView)
                missingId = R.id.closeBtn
                val closeBtn = ViewBindings.findChildViewById(view, R.id.closeBtn) as Button?
                if (closeBtn != null) {
                    missingId = R.id.cvc
                    val cvcView: View? = ViewBindings.findChildViewById(view, R.id.cvc)
                    if (cvcView != null) {
                        val cvc = KeyValueRowBinding.bind(cvcView)
                        missingId = R.id.expiry
                        val expiryView: View? = ViewBindings.findChildViewById(view, R.id.expiry)
                        if (expiryView != null) {
                            val expiry = KeyValueRowBinding.bind(expiryView)
                            // The root must be a LinearLayout or this cast fails.
                            return DebitCardDetailsDialogBinding(
                                view as LinearLayout,
                                accountHolderName,
                                cardNumber,
                                closeBtn,
                                cvc,
                                expiry,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
