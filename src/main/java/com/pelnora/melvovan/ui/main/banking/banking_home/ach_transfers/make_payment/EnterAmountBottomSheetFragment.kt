/*
 * Shows a bottom sheet where the user enters an amount and a description for a payment to the
 * recipient given in the navigation arguments. onViewCreated fills the header from that recipient
 * and seeds the amount field with zero. It then attaches text watchers and a confirm listener,
 * each of which receives this fragment. inflateBinding builds the view binding by hand and stops
 * with an exception when a required child view is absent. updateSendButtonState reads the current
 * binding to decide whether the confirm button is enabled, and it does nothing while binding is
 * null.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment

import norvilix.AmountChangeWatcher
import norvilix.AmountTextWatcher
import norvilix.EnterAmountFragmentArgs
import norvilix.ReviewPaymentClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetFragment
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.EnterAmountBinding

class EnterAmountBottomSheetFragment : BaseBottomSheetFragment<EnterAmountBinding>() {

    /**
     * Holds the navigation arguments (recipient and isCancelAble) rather than a view model, and is
     * resolved lazily on first access.
     */
    val viewModel by navArgs<EnterAmountFragmentArgs>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same flag fills both positional options of setupBottomSheet, which the payment sheet
        // names cancelable and dismissOnOutsideClick, so here the two always match.
        setupBottomSheet(view, viewModel.isCancelAble, viewModel.isCancelAble)
        binding?.apply {
            val initials = viewModel.recipient.initials
            initialsTv.text = initials
            sendMoneyToTv.text = getString(R.string.send_money_to_placeholder, viewModel.recipient.accountHolderName)
            // Starting the amount at defaultValue (the text "0") means the amount check in
            // updateSendButtonState fails until a positive whole number is typed.
            amountEt.setText(defaultValue.toString())
            // The back arrow is shown only when the sheet is not cancellable, and tapping it
            // dismisses the sheet.
            backImg.isVisible = !viewModel.isCancelAble
        }
        binding?.apply {
            backImg.setOnClickListener { dismiss() }
            descriptionEt.addTextChangedListener(AmountTextWatcher(this@EnterAmountBottomSheetFragment))
            amountEt.addTextChangedListener(AmountChangeWatcher(this@EnterAmountBottomSheetFragment))
            confirmAmountBtn.setOnClickListener(
                ReviewPaymentClickListener(this@EnterAmountBottomSheetFragment, this)
            )
        }
        // Runs once the defaults are in place, so the button starts disabled because the amount
        // reads 0.
        updateSendButtonState()
    }

    /**
     * Inflates without attaching to container, then binds children by id.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EnterAmountBinding {
        val view = inflater.inflate(R.layout.fragment_enter_amount_bottom_sheet, container, false)
        // Every required child is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.amountEt
        run {
            val amountEt = ViewBindings.findChildViewById<EditText>(view, R.id.amountEt) ?: return@run
            missingId = R.id.backImg
            val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg) ?: return@run
            missingId = R.id.confirmAmountBtn
            val confirmAmountBtn = ViewBindings.findChildViewById<Button>(view, R.id.confirmAmountBtn) ?: return@run
            missingId = R.id.cutOff11AmTv
            // The cutoff, fee, info, divider, pill, title and radio group views are only checked
            // for presence, while the binding keeps the root plus the eight children passed below.
            ViewBindings.findChildViewById<TextView>(view, R.id.cutOff11AmTv) ?: return@run
            missingId = R.id.cutOff3PmTv
            ViewBindings.findChildViewById<TextView>(view, R.id.cutOff3PmTv) ?: return@run
            missingId = R.id.descriptionEt
            val descriptionEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.descriptionEt) ?: return@run
            missingId = R.id.descriptionTIL
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.descriptionTIL) ?: return@run
            missingId = R.id.divider
            ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@run
            missingId = R.id.fee20centTv
            ViewBindings.findChildViewById<TextView>(view, R.id.fee20centTv) ?: return@run
            missingId = R.id.fee50centTv
            ViewBindings.findChildViewById<TextView>(view, R.id.fee50centTv) ?: return@run
            missingId = R.id.info11AmTv
            ViewBindings.findChildViewById<ImageView>(view, R.id.info11AmTv) ?: return@run
            missingId = R.id.info3PmTv
            ViewBindings.findChildViewById<ImageView>(view, R.id.info3PmTv) ?: return@run
            missingId = R.id.initialsTv
            val initialsTv = ViewBindings.findChildViewById<TextView>(view, R.id.initialsTv) ?: return@run
            missingId = R.id.nextDayCb
            ViewBindings.findChildViewById<RadioButton>(view, R.id.nextDayCb) ?: return@run
            missingId = R.id.pageTitleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.pageTitleTv) ?: return@run
            missingId = R.id.personalMessageEt
            val personalMessageEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.personalMessageEt) ?: return@run
            missingId = R.id.personalMessageTIL
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.personalMessageTIL) ?: return@run
            missingId = R.id.pillView
            ViewBindings.findChildViewById<View>(view, R.id.pillView) ?: return@run
            missingId = R.id.sameDayCb
            val sameDayCb = ViewBindings.findChildViewById<RadioButton>(view, R.id.sameDayCb) ?: return@run
            missingId = R.id.sendMoneyToTv
            val sendMoneyToTv = ViewBindings.findChildViewById<TextView>(view, R.id.sendMoneyToTv) ?: return@run
            missingId = R.id.settlementRg
            ViewBindings.findChildViewById<RadioGroup>(view, R.id.settlementRg) ?: return@run
            missingId = R.id.settlementTitleTv
            ViewBindings.findChildViewById<TextView>(view, R.id.settlementTitleTv) ?: return@run
            // Because run is inline, this return leaves inflateBinding itself, so the code after
            // run is reached only after some return@run fired.
            return EnterAmountBinding(
                view as ConstraintLayout,
                amountEt,
                backImg,
                confirmAmountBtn,
                descriptionEt,
                initialsTv,
                personalMessageEt,
                sameDayCb,
                sendMoneyToTv
            )
        }
        // missingId still names the lookup that failed; for example, if sameDayCb is absent, every
        // id up to pillView was found and the message names sameDayCb.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateSendButtonState() {
        binding?.apply {
            val descriptionValid = descriptionEt.text?.isNotEmpty() == true
            // Requires a non-empty description and an amount whose integer value exceeds 0: "25"
            // enables the button, while "0", "-5", "2.5" or "abc" keep it disabled, because
            // non-integers fall back to 0. The personal message plays no part.
            confirmAmountBtn.isEnabled = descriptionValid && amountEt.text?.isNotEmpty() == true && (amountEt.text.toString().toIntOrNull() ?: defaultValue) > defaultValue
        }
    }

    private companion object {
        /**
         * Zero serves as the initial amount text, the fallback for unparsable amounts and the
         * exclusive lower bound for a valid one.
         */
        const val defaultValue = 0
    }
}
