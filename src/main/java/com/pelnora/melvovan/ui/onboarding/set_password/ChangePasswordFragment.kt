/*
 * Shows the onboarding screen where a new password is entered and confirmed. onAttach sets the
 * view-model factory from the hosting OnboardingActivity's component, so it must run before
 * viewModel is first read. onViewCreated adjusts the shared header, attaches watchers, focus
 * listeners and click handlers to the fields and buttons, then observes three view-model streams
 * with handler objects. The continue button's enabled state is recomputed from both fields by
 * updateSubmitState.
 */
package com.pelnora.melvovan.ui.onboarding.set_password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.auth.changepassword.ChangePasswordFragmentArgs
import app.auth.changepassword.ChangePasswordViewModel
import app.auth.changepassword.ConfirmPasswordFocusListener
import app.auth.changepassword.ConfirmPasswordTextWatcher
import app.auth.changepassword.PasswordFocusListener
import app.auth.changepassword.PasswordResetSuccessHandler
import app.auth.changepassword.PasswordTextWatcher
import app.auth.changepassword.SessionErrorHandler
import app.auth.changepassword.SubmitClickListener
import app.auth.changepassword.UiStateRenderer
import app.databinding.ChangePasswordBinding
import app.listeners.NavigationClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class ChangePasswordFragment : BaseFragment<ChangePasswordBinding>() {
    /**
     * Set only in onAttach; reading viewModel before then throws
     * UninitializedPropertyAccessException because the lazy delegate needs this factory.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access through factory and scoped to this fragment.
     */
    val viewModel: ChangePasswordViewModel by viewModels { factory }
    val navArgs: ChangePasswordFragmentArgs by navArgs()
    companion object {
        // The continue button is enabled only when a new password is entered and both fields match.
        fun updateSubmitState(fragment: ChangePasswordFragment) {
            // When the view is gone, binding is null and the call does nothing.
            fragment.binding?.apply {
                // Whitespace counts as empty: a new password of "   " keeps the button disabled
                // even if the confirm field matches.
                val hasNewPassword = !newPasswordEt.text.toString().isBlank()
                // Exact, case-sensitive comparison: "abc" against "abc" enables the button, "abc"
                // against "Abc" disables it.
                val isMatch = confirmPasswordEt.text.toString() ==
                        newPasswordEt.text.toString()
                continueBtn.isEnabled = hasNewPassword && isMatch
            }
        }
    }

    /** Re-checks the continue button after an edit (see the companion's updateSubmitState). */
    fun updateSubmitState() = updateSubmitState(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onboardingComponent =
            (activity as OnboardingActivity).getOnboardingComponent()
        factory = onboardingComponent.createFactory()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ) = ChangePasswordBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.include.apply {
                // The header layout is shared, so the logout button is hidden here and the
                // navigate text is relabelled as back.
                logoutBtn.visibility = View.GONE
                navigateText.text = getString(R.string.back)
            }
        }
        binding?.apply {
            newPasswordEt.addTextChangedListener(
                PasswordTextWatcher(this, this@ChangePasswordFragment)
            )
            confirmPasswordEt.addTextChangedListener(
                ConfirmPasswordTextWatcher(this@ChangePasswordFragment)
            )
            newPasswordEt.onFocusChangeListener = PasswordFocusListener(binding = this, fragment = this@ChangePasswordFragment)
            confirmPasswordEt.onFocusChangeListener = ConfirmPasswordFocusListener(binding = this, fragment = this@ChangePasswordFragment)
            include.navigateText.setOnClickListener(NavigationClickListener(this@ChangePasswordFragment, 2))
            continueBtn.setOnClickListener(SubmitClickListener(this, this@ChangePasswordFragment))
        }

        binding?.apply {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and never render into a released binding.
            viewModel.uiState.observe(
                viewLifecycleOwner,
                UiStateRenderer(this)
            )
            viewModel.passwordChangedEvent.observe(viewLifecycleOwner,
                PasswordResetSuccessHandler(this@ChangePasswordFragment))
            viewModel.errorMessage.observe(viewLifecycleOwner, SessionErrorHandler(this@ChangePasswordFragment))
        }
    }
}
