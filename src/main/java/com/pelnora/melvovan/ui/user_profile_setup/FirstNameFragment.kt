/*
 * Shows the first-name step of profile setup. It inflates a layout, checks that the required views
 * exist and wraps them in a FragmentFirstNameBinding, then fills the field from the
 * activity-scoped OnboardingViewModel. Continue is enabled only while the field has text. Text,
 * focus and click handling go to helper listeners that receive the binding and this fragment.
 * Observers on uiStateView, loadedEvent and navigationEvents follow the view lifecycle, and each
 * resume launches AppVersionCheckCoroutine in the view model's scope.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.profilesetup.ContinueClickListener
import app.databinding.FragmentFirstNameBinding
import kotlinx.coroutines.launch
import app.profilesetup.AppVersionCheckCoroutine
import app.profilesetup.FirstNameErrorHandler
import app.profilesetup.FirstNameFocusListener
import app.profilesetup.FirstNameTextWatcher
import app.profilesetup.LoadingStateFieldObserver
import app.profilesetup.NavigateToLastNameLambda
import app.profilesetup.OnboardingViewModel
import kotlinx.coroutines.Dispatchers

class FirstNameFragment : BaseFragment<ViewBinding>() {
    /**
     * The instance belongs to the host activity, so other fragments in that activity, such as
     * LastNameFragment, see the same object and its personalInfo.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    companion object {
        private const val INITIAL_INDEX = 0
    }

    // Inflates the layout and binds the views it must contain.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_first_name, container, false)
        // missingId always holds the ID of the view being checked, so on failure the message names
        // the first absent view. For example, if continueBtn is found but enterFirstNameEt is not,
        // the exception names enterFirstNameEt.
        var missingId = R.id.continueBtn
        val continueBtn = ViewBindings.findChildViewById<Button>(view, R.id.continueBtn)
        if (continueBtn != null) {
            missingId = R.id.enterFirstNameEt
            val enterFirstNameEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.enterFirstNameEt)
            if (enterFirstNameEt != null) {
                missingId = R.id.enterFirstNameTIL
                val enterFirstNameTIL = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.enterFirstNameTIL)
                if (enterFirstNameTIL != null) {
                    missingId = R.id.setSubTitleTv
                    // The title and subtitle views are only checked for presence and are not
                    // passed to the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.setSubTitleTv) != null) {
                        missingId = R.id.setTitleTv
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.setTitleTv) != null) {
                            missingId = R.id.viewFlipper
                            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                            if (viewFlipper != null) {
                                // The root is cast to ConstraintLayout, so a layout with any other
                                // root type fails here with ClassCastException.
                                return FragmentFirstNameBinding(
                                    continueBtn,
                                    viewFlipper,
                                    view as ConstraintLayout,
                                    enterFirstNameEt,
                                    enterFirstNameTIL
                                )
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
     * Enables Continue only when the field is non-empty. A lone space counts as text, because
     * isNotEmpty does not trim. Does nothing while the binding is null.
     */
    fun updateContinueButton() {
        (binding as FragmentFirstNameBinding?)?.run {
            val hasText = enterFirstNameEt.text.toString().isNotEmpty()
            continueBtn.isEnabled = hasText
        }
    }

    /**
     * The host must be UserProfileSetUpActivity; any other activity makes the cast throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as UserProfileSetUpActivity).onFragmentAttached()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, on the IO dispatcher and in the view model's scope. The check
        // therefore outlives this fragment's view and stops only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { AppVersionCheckCoroutine(viewModel).run() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentFirstNameBinding?)?.run {
            // The saved name is set before the text watcher is attached below, so this setText
            // does not reach that watcher. The button state is then computed from the filled-in
            // text.
            val currentInfo = viewModel.personalInfo
            if (currentInfo != null) {
                (binding as FragmentFirstNameBinding?)?.enterFirstNameEt?.setText(currentInfo.firstName)
            }
            updateContinueButton()
        }

        (binding as FragmentFirstNameBinding?)?.run {
            enterFirstNameEt.addTextChangedListener(FirstNameTextWatcher(this, this@FirstNameFragment))
            enterFirstNameEt.onFocusChangeListener = FirstNameFocusListener(this, this@FirstNameFragment)
            continueBtn.setOnClickListener(ContinueClickListener(this@FirstNameFragment, this, 1))
        }

        (binding as FragmentFirstNameBinding?)?.run {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are registered again for each new view.
            viewModel.uiStateView.observe(viewLifecycleOwner, LoadingStateFieldObserver(this))
            viewModel.loadedEvent.observe(viewLifecycleOwner, NavigateToLastNameLambda(this@FirstNameFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, FirstNameErrorHandler(this@FirstNameFragment))
        }
    }
}
