/*
 * Shows one transaction's details from navigation arguments: id, debited amount, time and status.
 * The status picks the label text and colors. onViewCreated fills the views once and registers a
 * back-press callback that lives only as long as the view. createBinding checks each view by hand
 * before the binding is built.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import common.setTextColorRes
import app.databinding.TransactionInfoBinding
import app.banking.instantpay.TransactionInfoBackCallback
import app.banking.instantpay.TransactionInfoFragmentArgs
import com.melvovan.nurseapp.R
import com.melvovan.nurseapp.R.id as ViewIds

/**
 * All view work goes through the nullable binding, so nothing runs without a view.
 */
class TransactionInfoFragment : BaseFragment<TransactionInfoBinding>() {

    /**
     * Despite its name, this holds the navigation arguments, read from the fragment's arguments on
     * first access; details must be present or reading it fails.
     */
    private val viewModel: TransactionInfoFragmentArgs by navArgs()

    /**
     * Same pattern as other manual bindings: viewId tracks the lookup in progress, and a null
     * result leaves run to throw with that view's name. Titles and dividers are checked but not
     * stored.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TransactionInfoBinding {
        val view = inflater.inflate(R.layout.fragment_transaction_info, container, false)
        // Looks up every required view; the first missing one is reported by name.
        var viewId = ViewIds.amountTitleTv
        run {
            ViewBindings.findChildViewById<TextView>(view, ViewIds.amountTitleTv) ?: return@run
            viewId = ViewIds.amountTv
            val amountTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.amountTv) ?: return@run
            viewId = ViewIds.divider1
            ViewBindings.findChildViewById<View>(view, ViewIds.divider1) ?: return@run
            viewId = ViewIds.divider2
            ViewBindings.findChildViewById<View>(view, ViewIds.divider2) ?: return@run
            viewId = ViewIds.paymentIdTitleTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.paymentIdTitleTv) ?: return@run
            viewId = ViewIds.paymentIdTv
            val paymentIdTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.paymentIdTv) ?: return@run
            viewId = ViewIds.statusTv
            val statusTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.statusTv) ?: return@run
            viewId = ViewIds.transactionDateTitleTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.transactionDateTitleTv) ?: return@run
            viewId = ViewIds.transactionDateTv
            val transactionDateTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.transactionDateTv) ?: return@run
            // The root is cast unchecked to ConstraintLayout; another root type throws
            // ClassCastException.
            return TransactionInfoBinding(
                view as ConstraintLayout,
                amountTv,
                paymentIdTv,
                statusTv,
                transactionDateTv
            )
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {

            val id = viewModel.details.transactionDetails.id
            it.paymentIdTv.text = id

            val amount = viewModel.details.debitedAmountString
            it.amountTv.text = amount

            val date = viewModel.details.timeString
            it.transactionDateTv.text = date

            // Status is matched exactly and case-sensitively. "FAILED" and "SUCCESS" map to
            // localized strings, while anything else, such as "failed" or "PENDING", is shown raw
            // in yellow.
            val status = viewModel.details.transactionDetails.status
            if (status == "FAILED") {
                it.statusTv.text = getString(R.string.failed)
                it.statusTv.setTextColorRes(R.color.colorConflict)
                it.amountTv.setTextColorRes(R.color.colorSecondaryText)
            } else if (status == "SUCCESS") {
                it.statusTv.text = getString(R.string.successful)
                it.statusTv.setTextColorRes(R.color.colorGreen)
                it.amountTv.setTextColorRes(R.color.colorGreen)
            } else {
                it.statusTv.text = viewModel.details.transactionDetails.status
                it.statusTv.setTextColorRes(R.color.colorYellow)
                it.amountTv.setTextColorRes(R.color.color_dark_blue_variant)
            }
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // each recreation registers exactly one.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                TransactionInfoBackCallback(this)
            )
        }
    }
}
