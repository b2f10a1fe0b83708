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
import binding.ViewFinder
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.EnterAmountBinding

class EnterAmountBottomSheetFragment : BaseBottomSheetFragment<EnterAmountBinding>() {

    /**
     * Navigation arguments for this sheet. The recipient and the isCancelAble flag come from here,
     * not from a ViewModel.
     */
    val viewModel by navArgs<EnterAmountFragmentArgs>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isCancelAble drives both flags. A cancelable sheet also closes on an outside tap; a
        // non-cancelable one closes on neither.
        setupBottomSheet(view, viewModel.isCancelAble, viewModel.isCancelAble)
        binding?.apply {
            val initials = viewModel.recipient.initials
            initialsTv.text = initials
            sendMoneyToTv.text = getString(R.string.send_money_to_placeholder, viewModel.recipient.accountHolderName)
            // The amount starts at defaultValue (0), which is not greater than defaultValue, so
            // the confirm button starts disabled.
            amountEt.setText(defaultValue.toString())
            // The back image is shown only when the sheet is not cancelable, so that sheet still
            // has a way to be dismissed.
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
        // This runs once by hand because the setText on amountEt happens before its watcher is
        // attached, so no watcher sees the initial value.
        updateSendButtonState()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EnterAmountBinding {
        val view = inflater.inflate(R.layout.fragment_enter_amount_bottom_sheet, container, false)
        // Every required child is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.amountEt
        run {
            val amountEt = ViewFinder.findChildViewById<EditText>(R.id.amountEt, view) ?: return@run
            missingId = R.id.backImg
            val backImg = ViewFinder.findChildViewById<ImageView>(R.id.backImg, view) ?: return@run
            missingId = R.id.confirmAmountBtn
            val confirmAmountBtn = ViewFinder.findChildViewById<Button>(R.id.confirmAmountBtn, view) ?: return@run
            missingId = R.id.cutOff11AmTv
            ViewFinder.findChildViewById<TextView>(R.id.cutOff11AmTv, view) ?: return@run
            missingId = R.id.cutOff3PmTv
            ViewFinder.findChildViewById<TextView>(R.id.cutOff3PmTv, view) ?: return@run
            missingId = R.id.descriptionEt
            val descriptionEt = ViewFinder.findChildViewById<TextInputEditText>(R.id.descriptionEt, view) ?: return@run
            missingId = R.id.descriptionTIL
            ViewFinder.findChildViewById<TextInputLayout>(R.id.descriptionTIL, view) ?: return@run
            missingId = R.id.divider
            ViewFinder.findChildViewById<View>(R.id.divider, view) ?: return@run
            missingId = R.id.fee20centTv
            ViewFinder.findChildViewById<TextView>(R.id.fee20centTv, view) ?: return@run
            missingId = R.id.fee50centTv
            ViewFinder.findChildViewById<TextView>(R.id.fee50centTv, view) ?: return@run
            missingId = R.id.info11AmTv
            ViewFinder.findChildViewById<ImageView>(R.id.info11AmTv, view) ?: return@run
            missingId = R.id.info3PmTv
            ViewFinder.findChildViewById<ImageView>(R.id.info3PmTv, view) ?: return@run
            missingId = R.id.initialsTv
            val initialsTv = ViewFinder.findChildViewById<TextView>(R.id.initialsTv, view) ?: return@run
            missingId = R.id.nextDayCb
            ViewFinder.findChildViewById<RadioButton>(R.id.nextDayCb, view) ?: return@run
            missingId = R.id.pageTitleTv
            ViewFinder.findChildViewById<TextView>(R.id.pageTitleTv, view) ?: return@run
            missingId = R.id.personalMessageEt
            val personalMessageEt = ViewFinder.findChildViewById<TextInputEditText>(R.id.personalMessageEt, view) ?: return@run
            missingId = R.id.personalMessageTIL
            ViewFinder.findChildViewById<TextInputLayout>(R.id.personalMessageTIL, view) ?: return@run
            missingId = R.id.pillView
            ViewFinder.findChildViewById<View>(R.id.pillView, view) ?: return@run
            missingId = R.id.sameDayCb
            val sameDayCb = ViewFinder.findChildViewById<RadioButton>(R.id.sameDayCb, view) ?: return@run
            missingId = R.id.sendMoneyToTv
            val sendMoneyToTv = ViewFinder.findChildViewById<TextView>(R.id.sendMoneyToTv, view) ?: return@run
            missingId = R.id.settlementRg
            ViewFinder.findChildViewById<RadioGroup>(R.id.settlementRg, view) ?: return@run
            missingId = R.id.settlementTitleTv
            ViewFinder.findChildViewById<TextView>(R.id.settlementTitleTv, view) ?: return@run
            // Only the views used later are kept in the binding; the others just have to exist.
            // The root must be a ConstraintLayout or the cast throws.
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
        // The id is turned into its full resource name for the message, e.g.
        // "<package>:id/amountEt".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The button is enabled only when the description is non-empty and the amount parses to an Int
     * greater than defaultValue. For example, description "rent" with amount "25" enables it,
     * while amount "0" or a blank amount disables it. The personal message is not checked.
     */
    fun updateSendButtonState() {
        binding?.apply {
            val descriptionValid = descriptionEt.text?.isNotEmpty() == true
            confirmAmountBtn.isEnabled = descriptionValid && amountEt.text?.isNotEmpty() == true && (amountEt.text.toString().toIntOrNull() ?: defaultValue) > defaultValue
        }
    }

    private companion object {
        /**
         * This is both the initial amount and the exclusive lower bound for a valid amount.
         */
        const val defaultValue = 0
    }
}
