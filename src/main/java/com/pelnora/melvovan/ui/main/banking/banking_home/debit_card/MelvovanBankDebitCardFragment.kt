/*
 * Shows one debit card with its controls and keeps the screen in step with an activity-scoped view
 * model. createBinding inflates the layout and binds each child view by id by hand. onViewCreated
 * then sets icons, labels and masking, and attaches click, text and switch listeners, many of
 * which get the fragment itself and call back into its public methods. It also attaches observers
 * on the view model's LiveData. Expand and collapse state lives in the view model's flags
 * (isCardExpanded, isCashWithdrawalExpanded, isDailyTransactionsExpanded, showFullDetails), which
 * the refresh and update methods read to redraw. The card is reloaded on every resume.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.debit_card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings

import actions.ReIssueClickListener
import actions.TerminateCardClickListener
import app.ui.base.BaseFragment
import app.network.error.AppError
import app.network.error.ErrorScreen
import common.LimitTextWatcher
import app.network.error.PasswordMaskTransformationMethod
import app.network.error.getDrawableCompat
import app.databinding.DebitCardBinding
import app.databinding.IconLabelRowBinding
import app.databinding.LimitEditBinding
import app.banking.debitcard.CardLockSwitchListener
import app.banking.debitcard.CardUnlockSwitchListener
import debitcard.CashWithdrawalLimitClickListener
import debitcard.ChangePinClickListener
import app.banking.debitcard.DebitCardDetailsViewModel
import app.banking.debitcard.DebitCardErrorHandler
import app.banking.debitcard.DebitCardStateObserver
import app.banking.debitcard.DebitCardUpdateAction
import debitcard.LockCardClickListener
import app.banking.debitcard.NonEmptyTextWatcher
import app.banking.debitcard.SaveLimitClickListener
import app.banking.debitcard.SecondaryNonEmptyTextWatcher
import app.banking.debitcard.SuccessDialogAction
import debitcard.ViewDetailsClickListener
import app.dialogs.ProgressDialog
import handlers.SaveDailyLimitClickListener
import listeners.DailyLimitLayoutClickListener
import listeners.EditCashLimitClickListener
import listeners.EditDailyLimitClickListener
import listeners.PhysicalCardClickListener

import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.switchmaterial.SwitchMaterial

class MelvovanBankDebitCardFragment : BaseFragment<DebitCardBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DebitCardBinding {
        val view = inflater.inflate(R.layout.fragment_melvovan_bank_debit_card, container, false)
        // Looks up every required child view; the first missing one is reported by its id
        var id = R.id.accountNumber1Tv
        // run is inline, so the return on the success path leaves createBinding itself, while each
        // return@run leaves only the lambda. Control then drops to the throw below with id still
        // holding the lookup that failed, which is why id is reassigned before each lookup and
        // never after.
        run {
            val accountNumber1Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.accountNumber2Tv
            val accountNumber2Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.accountNumber3Tv
            val accountNumber3Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.accountNumber4Tv
            val accountNumber4Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.melvovanIconIv
            // Lookups whose result is thrown away, like this one, only check that the view exists;
            // DebitCardBinding takes no such field.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.melvovanTitleTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.atmCashWithdrawalsLayout
            val atmCashWithdrawalsLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cardHolderNameTv
            val cardHolderNameTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.cardOptionsLayout
            val cardOptionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.cashWithdrawalDropDownImg
            val cashWithdrawalDropDownImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.cashWithdrawalImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.cashWithdrawalLimitLayout
            val cashWithdrawalLimitLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cashWithdrawalLimitTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.cashWithdrawalsImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.cashWithdrawalsStatusTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.cashWithdrawalsToggle
            val cashWithdrawalsToggle = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.cashWithdrawalsTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.changePin
            val changePinView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // changePin, lockCard and viewDetails are included rows, so their root view is wrapped
            // in IconLabelRowBinding to reach icon, labelTv and rootAlias.
            val changePin = IconLabelRowBinding.bind(changePinView)
            id = R.id.container
            val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.dailyTransactionLimitLayout
            val dailyTransactionLimitLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.debitCardIconGroup
            val debitCardIconGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.debitCardLayout
            val debitCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.internationalTransferImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.internationalTransferLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.internationalTransferStatusTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.internationalTransferToggle
            val internationalTransferToggle =
                ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.internationalTransferTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lockCard
            val lockCardView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val lockCard = IconLabelRowBinding.bind(lockCardView)
            id = R.id.physicalDebitCardDropDownImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.physicalDebitCardImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.physicalDebitCardLayout
            val physicalDebitCardLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.physicalDebitCardTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.reIssueBtn
            val reIssueBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.reIssueFlipper
            val reIssueFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@run
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.setCashWithdrawalLimit
            val setCashWithdrawalLimitView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The two limit sections share one included layout, so each LimitEditBinding exposes
            // the same child names (edit, save, limitValueEt, setLimitContainer, editLimitGroup,
            // viewLimitGroup).
            val setCashWithdrawalLimit = LimitEditBinding.bind(setCashWithdrawalLimitView)
            id = R.id.setDailyLimitDropDownImg
            val setDailyLimitDropDownImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.setDailyLimitImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.setDailyLimitTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.setDailyTransactionsLimit
            val setDailyTransactionsLimitView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val setDailyTransactionsLimit = LimitEditBinding.bind(setDailyTransactionsLimitView)
            id = R.id.shimmer_view_container
            val shimmerViewContainer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.statusImg
            val statusImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.terminateCardLayout
            val terminateCardLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.terminateImg
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.terminateTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.validThruLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.validThruValueTv
            val validThruValueTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.viewDetails
            val viewDetailsView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val viewDetails = IconLabelRowBinding.bind(viewDetailsView)
            // Arguments are positional and must follow DebitCardBinding's constructor order.
            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return DebitCardBinding(
                view as ConstraintLayout, accountNumber1Tv,
                accountNumber2Tv, accountNumber3Tv, accountNumber4Tv, atmCashWithdrawalsLayout, cardHolderNameTv,
                cardOptionsLayout, cashWithdrawalDropDownImg, cashWithdrawalLimitLayout, cashWithdrawalsToggle, changePin,
                containerLayout, dailyTransactionLimitLayout, debitCardIconGroup, debitCardLayout,
                errorComposeView, internationalTransferToggle, lockCard, physicalDebitCardLayout, reIssueBtn,
                reIssueFlipper, scrollView, setCashWithdrawalLimit, setDailyLimitDropDownImg, setDailyTransactionsLimit,
                shimmerViewContainer, statusImg, statusTv, terminateCardLayout,
                validThruValueTv, viewDetails
            )
        }
        // Example: if accountNumber3Tv is missing, id is still R.id.accountNumber3Tv and
        // getResourceName gives its full "package:id/accountNumber3Tv" name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Scoped to the activity, so the flags read below outlive this fragment's view and can restore
     * the expanded sections when the view is rebuilt.
     */
    val viewModel: DebitCardDetailsViewModel by activityViewModels()

    /** The same view model, as the shared click listeners call it. */
    fun viewModel() = viewModel

    /**
     * The cast also throws ClassCastException if the fragment is attached to any activity other
     * than DebitCardActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the hosting activity's component has not been set up
        (activity as DebitCardActivity).debitCardComponent
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the card is fetched again each time the
        // user comes back to this screen.
        viewModel.loadCard()
    }

    /**
     * Created in onStart and dismissed in onStop. Touching it before the first onStart throws
     * UninitializedPropertyAccessException. A new dialog replaces the old one on each start.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onStart() {
        super.onStart()
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three blocks in order: static look, then listeners, then observers. If binding is null,
        // each block is skipped and nothing is wired.
        binding?.let { viewBinding ->
            viewBinding.lockCard.icon.setImageDrawable(
                getDrawableCompat(
                    requireContext(),
                    R.drawable.ic_debit_card_lock
                )
            )
            viewBinding.lockCard.labelTv.setText(R.string.lock_card)

            viewBinding.viewDetails.apply {
                icon.setImageDrawable(
                    getDrawableCompat(
                        requireContext(),
                        R.drawable.ic_debit_card_view_details
                    )
                )
                labelTv.setText(R.string.view_details)
            }
            viewBinding.changePin.apply {
                icon.setImageDrawable(
                    getDrawableCompat(
                        requireContext(),
                        R.drawable.ic_debit_card_change_pin
                    )
                )
                labelTv.setText(R.string.change_pin)
            }
            viewBinding.setDailyTransactionsLimit.apply {
                // Reopens the limit sections that were open before the view was rebuilt, taken
                // from the view model's flags.
                setLimitContainer.visibility = when (viewModel.isDailyTransactionsExpanded) {
                    true -> VISIBLE
                    else -> GONE
                }
            }
            viewBinding.setCashWithdrawalLimit.apply {
                setLimitContainer.visibility = when (viewModel.isCashWithdrawalExpanded) {
                    true -> VISIBLE
                    else -> GONE
                }
            }
            // The two middle groups of the card number start masked. refreshDetails is what
            // unmasks them when showFullDetails is set.
            viewBinding.accountNumber2Tv.transformationMethod =
                PasswordMaskTransformationMethod()
            viewBinding.accountNumber3Tv.transformationMethod =
                PasswordMaskTransformationMethod()
            // This extra watcher goes only on the daily limit field; the cash limit field gets
            // only the non-empty watcher below.
            viewBinding.setDailyTransactionsLimit.limitValueEt
                .addTextChangedListener(
                    LimitTextWatcher(
                        viewBinding.setDailyTransactionsLimit.limitValueEt,
                        2
                    )
                )
        }

        // The listeners get either the fragment or the binding and act through them, such as the
        // viewModel() accessor and the public update methods below.
        binding?.let { viewBinding ->
            viewBinding.changePin.rootAlias.setOnClickListener(ChangePinClickListener(this, 0))

            viewBinding.dailyTransactionLimitLayout.setOnClickListener(DailyLimitLayoutClickListener(this, 2))
            viewBinding.cashWithdrawalLimitLayout.setOnClickListener(CashWithdrawalLimitClickListener(this, 0))
            // Each limit section gets its own trio of edit button, text watcher and save button.
            // The cash section uses NonEmptyTextWatcher and the daily section uses
            // SecondaryNonEmptyTextWatcher, both given the whole binding.
            viewBinding.setCashWithdrawalLimit.edit.setOnClickListener(EditCashLimitClickListener(viewBinding, 2))
            viewBinding.setCashWithdrawalLimit.limitValueEt
                .addTextChangedListener(
                    NonEmptyTextWatcher(
                        viewBinding
                    )
                )
            viewBinding.setCashWithdrawalLimit.save.setOnClickListener(SaveLimitClickListener(viewBinding, this))

            viewBinding.setDailyTransactionsLimit.edit.setOnClickListener(EditDailyLimitClickListener(viewBinding, 1))
            viewBinding.setDailyTransactionsLimit.limitValueEt
                .addTextChangedListener(
                    SecondaryNonEmptyTextWatcher(
                        viewBinding
                    )
                )
            viewBinding.setDailyTransactionsLimit.save.setOnClickListener(
                SaveDailyLimitClickListener(1, viewBinding, this)
            )

            // Each toggle's change is handled by a listener that holds the fragment.
            viewBinding.internationalTransferToggle.setOnCheckedChangeListener(
                CardUnlockSwitchListener(
                    this
                )
            )
            viewBinding.cashWithdrawalsToggle.setOnCheckedChangeListener(
                CardLockSwitchListener(
                    this
                )
            )
            viewBinding.lockCard.rootAlias.setOnClickListener(LockCardClickListener(this, 0))
            viewBinding.viewDetails.rootAlias.setOnClickListener(ViewDetailsClickListener(this, 0))
            viewBinding.physicalDebitCardLayout.setOnClickListener(PhysicalCardClickListener(this, 2))
            viewBinding.terminateCardLayout.setOnClickListener(TerminateCardClickListener(this, 1))
            viewBinding.reIssueBtn.setOnClickListener(ReIssueClickListener(this, 1))
        }

        binding?.let { viewBinding ->
            with(viewModel) {
                // Bound to viewLifecycleOwner, so the observers are removed when the view is
                // destroyed. A rebuilt view registers fresh ones without piling up duplicates.
                // With the four streams, state drives loading and error UI, cardLive carries card
                // updates, messageLive shows the success dialog and retryEvents goes to the error
                // handler.
                state.observe(viewLifecycleOwner, DebitCardStateObserver(viewBinding, this@MelvovanBankDebitCardFragment))
                cardLive.observe(viewLifecycleOwner, DebitCardUpdateAction(viewBinding, this@MelvovanBankDebitCardFragment))
                messageLive.observe(viewLifecycleOwner, SuccessDialogAction(this@MelvovanBankDebitCardFragment))
                retryEvents.observe(viewLifecycleOwner, DebitCardErrorHandler(this@MelvovanBankDebitCardFragment))
            }
        }

    }


    /**
     * Swaps the card content for a Compose error screen. Only container is hidden, so scrollView
     * stays shown as the host of the error view. The signature takes subtitle before title, but
     * ErrorScreen is given title first. The retry action holds the original error.
     */
    fun showError(e: AppError, subtitle: String?, title: String?) {
        binding?.apply {
            scrollView.visibility = VISIBLE
            errorComposeView.visibility = VISIBLE
            container.visibility = GONE
            // setContent replaces any earlier error screen, so repeated failures show only the
            // latest one.
            errorComposeView.setContent {
                ErrorScreen(
                    title,
                    subtitle,
                    ErrorRetryAction(e)
                )
            }
        }

    }

    /** The error handler's name for showError: message, then the status-code line. */
    fun handleFailure(e: AppError, subtitle: String?, title: String?) = showError(e, subtitle, title)

    /** Shows the lock confirmation for an active card, or unlocks a locked one. */
    fun displayCardLockPopup() = app.banking.debitcard.DebitCardActionClickListener(this).onClick(null)

    /** Shows the middle groups of the card number in full or masked, as showFullDetails says. */
    fun refreshDetails() {
        binding?.apply {
            // A null transformation method shows the raw text. Any other value masks it again, and
            // both groups are always set together.
            accountNumber2Tv.transformationMethod = if (viewModel.showFullDetails) null else PasswordMaskTransformationMethod()
            accountNumber3Tv.transformationMethod = if (viewModel.showFullDetails) null else PasswordMaskTransformationMethod()
        }
    }

    /** Opens or closes the card's options, as isCardExpanded says (flipped by the caller). */
    fun updateCommonCardViewUI() {
        binding?.apply {
            // The transition has to start before the visibility change, or the change shows at
            // once with no animation. Passing null uses the default transition, with container as
            // the scene root.
            TransitionManager.beginDelayedTransition(container, null)
            cardOptionsLayout.visibility = if (viewModel.isCardExpanded) VISIBLE else GONE
        }
    }

    /** Closes every expanded section and clears the limits typed, e.g. once the card is terminated. */
    fun resetCard() {
        // Only the flags and the typed text change here; no section is redrawn. The visible state
        // follows on the next call to refreshCardState or updateCommonCardViewUI.
        viewModel.isDailyTransactionsExpanded = false
        viewModel.isCashWithdrawalExpanded = false
        viewModel.isCardExpanded = false
        // Clearing the text also fires the text watchers attached to these fields in
        // onViewCreated.
        binding?.setDailyTransactionsLimit?.limitValueEt?.text?.clear()
        binding?.setCashWithdrawalLimit?.limitValueEt?.text?.clear()
    }

    /** Redraws both limit sections from the view model's flags. */
    fun refreshCardState() {
        // The two sections are independent, so the order makes no difference to the result; each
        // runs its own delayed transition on container.
        updateCashWithdrawalLimit()
        updateDailyTransactionsLimit()
    }

    /**
     * Redraws the cash withdrawal section from isCashWithdrawalExpanded. When collapsed, it first
     * puts the section back into view mode (edit group gone, view group shown) and hides the
     * keyboard, so an unfinished edit does not reappear on the next opening. The arrow points up
     * while open and down while closed.
     */
    fun updateCashWithdrawalLimit() {
        binding?.apply {
            if (viewModel.isCashWithdrawalExpanded.not()) {
                setCashWithdrawalLimit.editLimitGroup.visibility = GONE
                setCashWithdrawalLimit.viewLimitGroup.visibility = VISIBLE
                hideKeyboard()
            }
            cashWithdrawalDropDownImg.setImageDrawable(
                getDrawableCompat(
                    requireContext(),
                    when (viewModel.isCashWithdrawalExpanded) {
                        true -> R.drawable.ic_arrow_up
                        else -> R.drawable.ic_arrow_down
                    }
                )
            )
            TransitionManager.beginDelayedTransition(container, null)
            // Example: with isCashWithdrawalExpanded true, the arrow becomes ic_arrow_up and the
            // container turns VISIBLE with an animation. With it false, edit mode is dropped first
            // and the container animates to GONE.
            setCashWithdrawalLimit.setLimitContainer.setVisibility(if (!viewModel.isCashWithdrawalExpanded) GONE else VISIBLE)
        }
    }

    /**
     * Mirrors updateCashWithdrawalLimit for the daily transactions section, driven by
     * isDailyTransactionsExpanded and using setDailyLimitDropDownImg for the arrow.
     */
    fun updateDailyTransactionsLimit() {
        binding?.apply {
            if (viewModel.isDailyTransactionsExpanded.not()) {
                setDailyTransactionsLimit.editLimitGroup.visibility = GONE
                setDailyTransactionsLimit.viewLimitGroup.visibility = VISIBLE
                hideKeyboard()
            }
            setDailyLimitDropDownImg.setImageDrawable(
                getDrawableCompat(
                    requireContext(),
                    when (viewModel.isDailyTransactionsExpanded) {
                        true -> R.drawable.ic_arrow_up
                        else -> R.drawable.ic_arrow_down
                    }
                )
            )
            TransitionManager.beginDelayedTransition(container, null)
            // Written as a test on the negated flag, but the result is the same: collapsed gives
            // GONE and expanded gives VISIBLE.
            setDailyTransactionsLimit.setLimitContainer.visibility = when (viewModel.isDailyTransactionsExpanded.not()) {
                true -> GONE
                else -> VISIBLE
            }
        }
    }

}
