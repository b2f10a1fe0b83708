/*
 * Shows the last-name step of profile setup. It inflates a layout, checks that the required views
 * exist and wraps five of them in a FragmentLastNameBinding, then fills the field from
 * personalInfo in the activity-scoped OnboardingViewModel. Continue is enabled only while the
 * field has text. Text, focus and click handling go to helper listeners that receive the binding
 * and this fragment. uiStateView, loadedEvent and navigationEvents are observed against the view
 * lifecycle, and no work is launched on resume.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.FragmentLastNameBinding
import app.profilesetup.LastNameClickListener
import app.profilesetup.LastNameErrorHandler
import app.profilesetup.LastNameFocusListener
import app.profilesetup.LastNameNavigator
import app.profilesetup.LastNameStateObserver
import app.profilesetup.LastNameTextWatcher
import app.profilesetup.OnboardingViewModel

class LastNameFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * The instance comes from the host activity, so the personalInfo filled in on the first-name
     * step is visible here.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    companion object {
        private const val INITIAL_INDEX = 0
    }

    // Inflates the layout and binds the views it must contain.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_last_name, container, false)
        // missingId is updated before each lookup, so the exception names the first absent view.
        // For example, if continueBtn and detailsLayout exist but enterLastNameEt does not, the
        // exception reports enterLastNameEt.
        var missingId = R.id.continueBtn
        val continueBtn = ViewBindings.findChildViewById<Button>(view, R.id.continueBtn)
        if (continueBtn != null) {
            missingId = R.id.detailsLayout
            // detailsLayout, errorComposeView and the two title views are checked only for
            // presence; none of them reaches the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.detailsLayout) != null) {
                missingId = R.id.enterLastNameEt
                val enterLastNameEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.enterLastNameEt)
                if (enterLastNameEt != null) {
                    missingId = R.id.enterLastNameTIL
                    val enterLastNameTIL = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.enterLastNameTIL)
                    if (enterLastNameTIL != null) {
                        missingId = R.id.errorComposeView
                        if (ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView) != null) {
                            missingId = R.id.setSubTitleTv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.setSubTitleTv) != null) {
                                missingId = R.id.setTitleTv
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.setTitleTv) != null) {
                                    missingId = R.id.viewFlipper
                                    val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                    if (viewFlipper != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root has another type throws ClassCastException here.
                                        return FragmentLastNameBinding(
                                            view as ConstraintLayout,
                                            continueBtn,
                                            enterLastNameEt,
                                            enterLastNameTIL,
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Continue is enabled only when the field is non-empty. Whitespace counts, because isNotEmpty
     * does not trim. A null binding makes this a no-op.
     */
    fun updateContinueButton() {
        (binding as FragmentLastNameBinding?)?.run {
            val hasText = enterLastNameEt.text.toString().isNotEmpty()
            continueBtn.isEnabled = hasText
        }
    }

    /**
     * The host must be UserProfileSetUpActivity, or this cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as UserProfileSetUpActivity).onFragmentAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentLastNameBinding?)?.run {
            // The field is filled only when personalInfo is non-null. This happens before the text
            // watcher is attached, so the watcher does not see it. updateContinueButton then sets
            // the initial button state from whatever text is present.
            viewModel.personalInfo?.let { info ->
                (binding as FragmentLastNameBinding?)?.enterLastNameEt?.setText(info.lastName)
            }
            updateContinueButton()
        }

        (binding as FragmentLastNameBinding?)?.run {
            enterLastNameEt.addTextChangedListener(LastNameTextWatcher(this, this@LastNameFragment))
            enterLastNameEt.onFocusChangeListener = LastNameFocusListener(this, this@LastNameFragment)
            continueBtn.setOnClickListener(LastNameClickListener(this, this@LastNameFragment))
        }

        (binding as FragmentLastNameBinding?)?.run {
            // All three observers use viewLifecycleOwner, so they are removed with the view and
            // added again when a new view is created.
            viewModel.uiStateView.observe(viewLifecycleOwner, LastNameStateObserver(this))
            viewModel.loadedEvent.observe(viewLifecycleOwner, LastNameNavigator(this@LastNameFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, LastNameErrorHandler(this@LastNameFragment))
        }
    }
}
