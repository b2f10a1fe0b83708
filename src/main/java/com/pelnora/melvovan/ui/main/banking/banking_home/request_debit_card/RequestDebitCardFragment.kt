/*
 * Shows a debit card request form and turns on its submit button once the user has entered a
 * nickname and accepted the agreement. The view binding is built by hand from the inflated layout.
 * Once the view exists, the fragment sets the card image, attaches listeners from the debitcard2
 * package and observes four streams on a view model shared with the activity. Those listeners and
 * observers call back into updateSubmitButton, validateForm and showError. The progress dialog in
 * loader exists only from onStart on and is dismissed in onStop.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.FragmentRequestDebitCardBinding
import app.banking.debitcard2.DebitCardResultHandler
import app.banking.debitcard2.ErrorClearingTextWatcher
import app.banking.debitcard2.LoaderStateObserver
import app.banking.debitcard2.NicknameCheckedChangeListener
import app.banking.debitcard2.NicknameFocusChangeListener
import app.banking.debitcard2.NicknameTextWatcher
import app.banking.debitcard2.PreviewHandler
import app.banking.debitcard2.RequestDebitCardFragmentArgs
import app.banking.debitcard2.StyleViewModel
import app.banking.debitcard2.SuccessDialogHandler
import app.banking.debitcard2.SwitchableClickListener
import app.dialogs.ProgressDialog
import app.network.error.AppError
import app.network.error.ErrorScreen

class RequestDebitCardFragment : BaseFragment<FragmentRequestDebitCardBinding>() {
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for StyleViewModel
     * gets the same instance and its state.
     */
    val viewModel: StyleViewModel by activityViewModels()

    /**
     * Read from the navigation arguments; only selectedCard is used here, to choose the card image
     * and the icon group's visibility.
     */
    val args by navArgs<RequestDebitCardFragmentArgs>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentRequestDebitCardBinding {
        // attachToParent is false because the fragment returns the root view itself, and the
        // system adds it to the container.
        val view = inflater.inflate(R.layout.fragment_request_debit_card, container, false)
        // Every required view is looked up in turn; the first missing one is reported by its ID
        var id = R.id.melvovanIconIv
        // melvovanIconIv, melvovanTitleTv and titleTv must be present but are not passed to the
        // binding; the other eleven views found are passed to it.
        if (ViewBindings.findChildViewById<View>(view, R.id.melvovanIconIv) as ImageView? != null) {
            id = R.id.melvovanTitleTv
            if (ViewBindings.findChildViewById<View>(view, R.id.melvovanTitleTv) as TextView? != null) {
                id = R.id.debitCardIconGroup
                val debitCardIconGroup = ViewBindings.findChildViewById<View>(view, R.id.debitCardIconGroup) as Group?
                if (debitCardIconGroup != null) {
                    id = R.id.debitCardIv
                    val debitCardIv = ViewBindings.findChildViewById<View>(view, R.id.debitCardIv) as ImageView?
                    if (debitCardIv != null) {
                        id = R.id.detailsLayout
                        val detailsLayout = ViewBindings.findChildViewById<View>(view, R.id.detailsLayout) as ConstraintLayout?
                        if (detailsLayout != null) {
                            id = R.id.errorComposeView
                            val errorComposeView = ViewBindings.findChildViewById<View>(view, R.id.errorComposeView) as ComposeView?
                            if (errorComposeView != null) {
                                id = R.id.getCardBtn
                                val getCardBtn = ViewBindings.findChildViewById<View>(view, R.id.getCardBtn) as Button?
                                if (getCardBtn != null) {
                                    id = R.id.nickNameET
                                    val nickNameET = ViewBindings.findChildViewById<View>(view, R.id.nickNameET) as TextInputEditText?
                                    if (nickNameET != null) {
                                        id = R.id.nickNameLayout
                                        val nickNameLayout = ViewBindings.findChildViewById<View>(view, R.id.nickNameLayout) as TextInputLayout?
                                        if (nickNameLayout != null) {
                                            id = R.id.termsAndPrivacyCb
                                            val termsAndPrivacyCb = ViewBindings.findChildViewById<View>(view, R.id.termsAndPrivacyCb) as CheckBox?
                                            if (termsAndPrivacyCb != null) {
                                                id = R.id.termsAndPrivacyLayout
                                                val termsAndPrivacyLayout =
                                                        ViewBindings.findChildViewById<View>(view, R.id.termsAndPrivacyLayout) as LinearLayout?
                                                if (termsAndPrivacyLayout != null) {
                                                    id = R.id.termsAndServicesTv
                                                    val termsAndServicesTv =
                                                            ViewBindings.findChildViewById<View>(view, R.id.termsAndServicesTv) as TextView?
                                                    if (termsAndServicesTv != null) {
                                                        id = R.id.titleTv
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.titleTv) as TextView? != null) {
                                                            id = R.id.viewFlipper
                                                            val viewFlipper =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.viewFlipper) as ViewFlipper?
                                                            if (viewFlipper != null) {
                                                                // The layout root must be a NestedScrollView, or
                                                                // this cast throws ClassCastException.
                                                                return FragmentRequestDebitCardBinding(
                                                                        view as NestedScrollView,
                                                                        debitCardIconGroup,
                                                                        debitCardIv,
                                                                        detailsLayout,
                                                                        errorComposeView,
                                                                        getCardBtn,
                                                                        nickNameET,
                                                                        nickNameLayout,
                                                                        termsAndPrivacyCb,
                                                                        termsAndPrivacyLayout,
                                                                        termsAndServicesTv,
                                                                        viewFlipper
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
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null. For example, if getCardBtn is
        // missing, id was last set to R.id.getCardBtn, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reading this before the first onStart throws UninitializedPropertyAccessException, so code
     * that shows or dismisses it must run on a started fragment.
     */
    lateinit var loader : ProgressDialog

    override fun onAttach(context: Context) {
        // The cast requires the host to be RequestDebitCardActivity; any other host throws
        // ClassCastException when the fragment attaches.
        super.onAttach(context)
        // Fails fast when the activity's component has not been set up yet
        (requireActivity() as RequestDebitCardActivity).homeComponent
    }

    override fun onStart() {
        super.onStart()
        // Each start creates a new dialog, so the instance dismissed in onStop is not reused after
        // a later restart.
        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        loader.dismiss()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // When binding is null, both apply blocks are skipped. A selectedCard of 1 gives the
        // barred card image and shows the icon group; any other value gives the normal image and
        // hides the group.
        binding?.apply {
            // Setting Debit Card Image
            debitCardIv.setImageResource(if (args.selectedCard== 1) R.drawable.img_card_barred else R.drawable.img_card)
            // Setting Debit Card Visibility
            debitCardIconGroup.isVisible = (args.selectedCard== 1)
            val termsAndServices = getString(R.string.debit_card_agreement_msg)

            termsAndServicesTv.text = termsAndServices
        }

        // The listeners@ label lets code inside the nested nickNameET.apply pass the binding, not
        // the edit text, to the watchers.
        binding?.apply listeners@{
            // Listener for the terms and privacy checkbox
            termsAndPrivacyCb.setOnCheckedChangeListener(NicknameCheckedChangeListener(this, this@RequestDebitCardFragment))
            // Set a SwitchableClickListener on the submit button
            getCardBtn.setOnClickListener(SwitchableClickListener(this@RequestDebitCardFragment,this, 0))

            nickNameET.apply {
                // Text watchers and focus handling for the "Nick Name" field
                addTextChangedListener(ErrorClearingTextWatcher(this@listeners))

                addTextChangedListener(NicknameTextWatcher(this@listeners,this@RequestDebitCardFragment))

                // Assigning the property replaces any focus listener set earlier on this field,
                // whereas the two text watchers above are both added.
                onFocusChangeListener = NicknameFocusChangeListener(this@listeners,this@RequestDebitCardFragment)
            }

        }

        // Every handler gets this fragment, and LoaderStateObserver also gets the binding. A null
        // binding means no view-model stream is observed for this view.
        binding?.let { binding ->
            viewModel.exposedState.observe(
                viewLifecycleOwner,
                Observer(LoaderStateObserver(binding, this))
            )
            // PreviewHandler handles resultEvents, separately from the success dialog handler on
            // messageEvents and DebitCardResultHandler on errorEvents.
            viewModel.resultEvents.observe(
                viewLifecycleOwner,
                Observer(PreviewHandler(this))
            )
            // This observer is tied to the view's lifecycle, so it is removed when this view is
            // destroyed.
            viewModel.messageEvents.observe(viewLifecycleOwner, Observer(SuccessDialogHandler(this)))
            viewModel.errorEvents.observe(
                viewLifecycleOwner,
                Observer(DebitCardResultHandler (this))
            )
        }
            // Runs once after the listeners are set, so the button matches the form's current
            // contents. On a fresh form the checkbox is unchecked, so the button is disabled.
            updateSubmitButton()
    }

    /** The form check, as the nickname and agreement listeners call it. */
    fun validateForm() = updateSubmitButton()

    /**
     * Both conditions must hold for the button to be enabled. With the box checked, a nickname of
     * "  " trims to "" and disables the button, while "Sam" enables it; with the box unchecked it
     * is disabled whatever the nickname.
     */
    fun updateSubmitButton() {
        binding?.apply {
            // trim is applied only here, so the text kept in the field still has its spaces; only
            // the check ignores them.
            getCardBtn.isEnabled = termsAndPrivacyCb.isChecked && nickNameET.text?.trim().toString().isNotEmpty()
        }
    }

    /**
     * Replaces the form with a Compose error screen. Nothing in this method shows detailsLayout
     * again or hides errorComposeView, so going back to the form needs code outside it.
     */
    internal fun showError(e: AppError, message: String?, title: String?) {
        binding?.apply {
            // The form is hidden with isGone, so it takes no space and the error view fills the
            // area.
            detailsLayout
                .isGone = true
            errorComposeView
                .isVisible = true
            // Each call replaces the earlier content of the ComposeView, so only the latest error
            // is shown.
            errorComposeView.setContent {
                // A null title is shown as an empty code. The retry button invokes e.retry only
                // when it is non-null, and otherwise does nothing.
                ErrorScreen(
                    code = title.orEmpty(),
                    message = message,
                    tryAgainAction = { e.retry?.invoke() }
                )
            }
        }
    }
}
