/*
 * Builds the instant pay screen and wires it to the activity-scoped DashboardViewModel.
 * createBinding inflates the layout and checks each view by hand. onViewCreated then runs three
 * steps in order: it fills the balance fields from dorroVoStats and locks input while on hold, it
 * attaches listeners, and it observes the submit state, error and result LiveData. The listener
 * and observer classes receive this fragment and its binding, so they can call back into
 * percentOfCredit and showError. showError swaps the details layout for a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import app.network.error.AppError
import app.network.error.ErrorScreen
import common.setTextColorRes
import common.setTintColor
import app.dashboard.DashboardViewModel
import app.databinding.InstantPayBinding
import dependents.BindingClickListener
import app.dependents2.FragmentClickListener
import app.dependents2.SwitchClickListener
import app.banking.instantpay.ActionClickListener
import app.banking.instantpay.AmountTextWatcher
import app.banking.instantpay.InstantPayMessageHandler
import app.banking.instantpay.InstantPayResultHandler
import app.banking.instantpay.PaymentStateObserver
import listeners.BoundClickListener
import com.melvovan.nurseapp.R
import com.melvovan.nurseapp.R.id as ViewIds
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.RetryAction
import kotlin.math.roundToInt

/**
 * binding is nullable in BaseFragment, so every access below goes through binding?. and does
 * nothing when no view exists.
 */
class InstantPayHomeFragment : BaseFragment<InstantPayBinding>() {

    /**
     * activityViewModels scopes this to the hosting activity, so dorroVoStats and the submit
     * LiveData are the same instances that other fragments in that activity read and write.
     */
    val viewModel by activityViewModels<DashboardViewModel>()

    /**
     * The layout is inflated with attachToRoot false. Each lookup that returns null jumps out of
     * run with viewId still naming that view. A successful pass returns from the function inside
     * run. Several layouts and titles are looked up only to check they exist and are not kept.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InstantPayBinding {
        val view = inflater.inflate(R.layout.fragment_instant_pay_home, container, false)
        // Looks up every required view; the first missing one is reported by name.
        var viewId = ViewIds.amountLimitExceedTv
        run {
            val amountLimitExceedTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.amountLimitExceedTv) ?: return@run
            viewId = ViewIds.amountTakenBalanceTv
            val amountTakenBalanceTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.amountTakenBalanceTv) ?: return@run
            viewId = ViewIds.amountTakenLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.amountTakenLayout) ?: return@run
            viewId = ViewIds.amountTakenTitleTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.amountTakenTitleTv) ?: return@run
            viewId = ViewIds.availableAmountTv
            val availableAmountTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.availableAmountTv) ?: return@run
            viewId = ViewIds.availableBalanceLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.availableBalanceLayout) ?: return@run
            viewId = ViewIds.availableBalanceTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.availableBalanceTv) ?: return@run
            viewId = ViewIds.btnFiftyPercent
            val btnFiftyPercent =
                ViewBindings.findChildViewById<Button>(view, ViewIds.btnFiftyPercent) ?: return@run
            viewId = ViewIds.btnHundredPercent
            val btnHundredPercent =
                ViewBindings.findChildViewById<Button>(view, ViewIds.btnHundredPercent) ?: return@run
            viewId = ViewIds.btnInstantPay
            val btnInstantPay =
                ViewBindings.findChildViewById<Button>(view, ViewIds.btnInstantPay) ?: return@run
            viewId = ViewIds.btnTwentyPercent
            val btnTwentyPercent =
                ViewBindings.findChildViewById<Button>(view, ViewIds.btnTwentyPercent) ?: return@run
            viewId = ViewIds.detailslayout
            val detailslayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.detailslayout) ?: return@run
            viewId = ViewIds.dollarTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.dollarTv) ?: return@run
            viewId = ViewIds.enterAmountDollar
            val enterAmountDollar =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.enterAmountDollar) ?: return@run
            viewId = ViewIds.enterAmountLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.enterAmountLayout) ?: return@run
            viewId = ViewIds.enterAmountTitleTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.enterAmountTitleTv) ?: return@run
            viewId = ViewIds.enterAmountTv
            val enterAmountTv =
                ViewBindings.findChildViewById<EditText>(view, ViewIds.enterAmountTv) ?: return@run
            viewId = ViewIds.errorComposeView
            val errorComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, ViewIds.errorComposeView) ?: return@run
            viewId = ViewIds.historyTv
            val historyTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.historyTv) ?: return@run
            viewId = ViewIds.maxLimitAmountTv
            val maxLimitAmountTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.maxLimitAmountTv) ?: return@run
            viewId = ViewIds.maxLimitLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.maxLimitLayout) ?: return@run
            viewId = ViewIds.maxLimitTitleTv
            ViewBindings.findChildViewById<TextView>(view, ViewIds.maxLimitTitleTv) ?: return@run
            viewId = ViewIds.onHoldTv
            val onHoldTv =
                ViewBindings.findChildViewById<TextView>(view, ViewIds.onHoldTv) ?: return@run
            viewId = ViewIds.percentBtnGrp
            val percentBtnGrp =
                ViewBindings.findChildViewById<Group>(view, ViewIds.percentBtnGrp) ?: return@run
            // The root is cast without a check, so a different root type throws ClassCastException
            // rather than the missing-view error.
            val root = view as NestedScrollView
            viewId = ViewIds.viewFlipper
            val viewFlipper =
                ViewBindings.findChildViewById<ViewFlipper>(view, ViewIds.viewFlipper) ?: return@run
            // Only the 16 views held in locals, plus root, go into the binding; the other checked
            // views are not stored.
            return InstantPayBinding(
                root,
                amountLimitExceedTv,
                amountTakenBalanceTv,
                availableAmountTv,
                btnFiftyPercent,
                btnHundredPercent,
                btnInstantPay,
                btnTwentyPercent,
                detailslayout,
                enterAmountDollar,
                enterAmountTv,
                errorComposeView,
                historyTv,
                maxLimitAmountTv,
                onHoldTv,
                percentBtnGrp,
                viewFlipper
            )
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // With no dorroVoStats, the balance fields keep their layout text, and the input
            // and percent buttons keep their layout state.
            viewModel.dorroVoStats?.let { dorroVoStats ->
                it.availableAmountTv.text = dorroVoStats.creditAvailableString
                it.maxLimitAmountTv.text = dorroVoStats.maxLimitString
                it.amountTakenBalanceTv.text = dorroVoStats.debitedAmountString
                // On hold, the label is shown and the amount field stops taking input; otherwise
                // the label is removed from the layout.
                it.onHoldTv.visibility =
                    if (dorroVoStats.onHold) View.VISIBLE else View.GONE
                it.enterAmountTv.isEnabled = !dorroVoStats.onHold
                it.enterAmountTv.isClickable = !dorroVoStats.onHold

                // Colors and button states change only in the on-hold case; when not on hold, the
                // layout's defaults stay.
                if (dorroVoStats.onHold) {
                    it.enterAmountDollar.setTextColorRes(R.color.colorSecondaryText)
                    it.enterAmountTv.setTextColorRes(R.color.colorSecondaryText)
                    it.enterAmountTv.setTintColor(R.color.colorSecondaryText)

                    it.btnFiftyPercent.isEnabled = false
                    it.btnHundredPercent.isEnabled = false
                    it.btnTwentyPercent.isEnabled = false

                    it.btnFiftyPercent.setTextColorRes(R.color.colorDarkGreyVariant)
                    it.btnTwentyPercent.setTextColorRes(R.color.colorDarkGreyVariant)
                    it.btnHundredPercent.setTextColorRes(R.color.colorDarkGreyVariant)
                }
            }
            // LengthFilter counts every character, including a decimal point, so "1234567.89" (10
            // chars) fits and one more digit is rejected.
            val maxLength = 10
            // The hint is whitespace only, so no placeholder text is visible.
            it.enterAmountTv.hint = "            "
            it.enterAmountTv.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        binding?.apply {
            // The watcher gets both the binding and the fragment, so it can update views and reach
            // fragment methods as the text changes.
            enterAmountTv.addTextChangedListener(
                AmountTextWatcher(
                    this,
                    this@InstantPayHomeFragment
                )
            )
            // The percent buttons use two listener classes with different integer codes and
            // argument orders. BindingClickListener takes (code, binding, fragment), and
            // BoundClickListener takes (code, fragment, binding). Keep each button paired with its
            // class and code as written.
            btnFiftyPercent.setOnClickListener(
                BindingClickListener(2, this, this@InstantPayHomeFragment)
            )
            btnHundredPercent.setOnClickListener(
                BoundClickListener(1, this@InstantPayHomeFragment, this)
            )
            btnTwentyPercent.setOnClickListener(
                BindingClickListener(1, this, this@InstantPayHomeFragment)
            )

            btnInstantPay.setOnClickListener(
                ActionClickListener(0, this@InstantPayHomeFragment, this)
            )
            historyTv.setOnClickListener(
                FragmentClickListener(this@InstantPayHomeFragment, 1)
            )
            // The amount taken is the sum of the credit requests; a tap lists them.
            root.findViewById<View>(ViewIds.amountTakenLayout)?.setOnClickListener {
                NavigationHelper.navigateToAction(ViewIds.actionToDorroVoFragment, findNavController())
            }
        }


        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A fresh set
        // of observers is added on each view creation, so they do not pile up across back-stack
        // returns.
        binding?.apply {

            // Collect SubmitLoadStateLive
            viewModel.submitLoadStateLive.observe(viewLifecycleOwner, PaymentStateObserver(this))

            // Collect SubmitError
            viewModel.submitError.observe(
                viewLifecycleOwner,
                InstantPayResultHandler(this@InstantPayHomeFragment)
            )

            // Collect SubmitResult
            viewModel.submitResult.observe(
                viewLifecycleOwner,
                InstantPayMessageHandler(this@InstantPayHomeFragment)
            )

        }

    }

    /**
     * Parses creditAvailableString as a Float, takes percentValue percent of it and rounds the
     * result. For example, "250.00" with 20 gives 250*20/100 = 50.0, returned as "50". With 33.0
     * and 50, 16.5 rounds up to "17". Missing stats or a missing string give "0". A non-numeric
     * string makes toFloat throw NumberFormatException.
     */
    fun percentOfCredit(percentValue: Int): String {
        val amount =
            if (viewModel.dorroVoStats?.creditAvailableString?.toFloat() != null) viewModel.dorroVoStats?.creditAvailableString!!.toFloat() * percentValue / 100
            else 0f
        return amount.roundToInt().toString()
    }

    /** showError under the argument names the error handler passes: the status-code line is the heading. */
    fun showError(error: Throwable, errorMessage: String?, statusCode: String?) =
        showError(error as? AppError ?: AppError(error.message, null), messageString = errorMessage, header = statusCode)

    /**
     * With no binding, nothing happens. Otherwise the details layout is removed and the Compose
     * view is shown. Each call sets new content, and a fresh RetryAction wraps the given error.
     */
    fun showError(error: AppError, messageString: String?, header: String?) {
        binding?.let {
            it.errorComposeView.visibility = View.VISIBLE
            it.detailslayout.visibility = View.GONE

            it.errorComposeView.setContent {
                ErrorScreen(
                    header = header,
                    messageString = messageString,
                    onRetryClick = RetryAction(error)
                )
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
