/*
 * Presents a change-password form and hands its behavior to helper objects built from the view
 * binding and this activity. onCreate injects the view-model factory, inflates the binding, then
 * registers click, focus and text listeners plus observers on the view model's success, state and
 * error streams. The companion recomputes the submit button's enabled state from the three fields.
 * An API failure swaps the form for a Compose error screen whose retry runs the error's retry
 * callback.
 */
package com.pelnora.melvovan.ui.main.account.change_password

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import changepassword.ActionClickListener
import changepassword.ChangePasswordClickListener
import changepassword.ChangePasswordViewModel
import changepassword.ConfirmPasswordFocusListener
import changepassword.ConfirmPasswordTextWatcher
import changepassword.CurrentPasswordFocusListener
import changepassword.CurrentPasswordTextWatcher
import changepassword.ErrorHandler
import changepassword.NewPasswordFocusListener
import changepassword.NewPasswordTextWatcher
import changepassword.PasswordResetSuccessHandler
import changepassword.ViewStateHandler
import com.melvovan.nurseapp.R
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.auth.phone.isPasswordLengthInvalid
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity() {

    private lateinit var binding: ChangePasswordBinding
    /**
     * Created lazily on first read through the injected factory, so it must not be touched before
     * injection in onCreate.
     */
    val viewModel: ChangePasswordViewModel by viewModels(factoryProducer = { factory })

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the factory is set before initComponents reads viewModel;
        // reading an unset lateinit throws.
        appComponent().activityComponentFactory().create().inject(this)
        super.onCreate(savedInstanceState)
        binding = ChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initComponents()
    }

    private fun initComponents() {
        binding.include.toolbarTitleText.text = getString(R.string.change_password)

        binding.changePasswordBtn.setOnClickListener(ChangePasswordClickListener(0, binding, this))

        binding.include.backButton.setOnClickListener(ActionClickListener(this, 0))

        binding.currentPasswordEt.setOnFocusChangeListener(CurrentPasswordFocusListener(binding, this))
        binding.newPasswordEt.setOnFocusChangeListener(NewPasswordFocusListener(binding, this))
        binding.confirmPasswordEt.setOnFocusChangeListener(ConfirmPasswordFocusListener(binding, this))

        binding.currentPasswordEt.addTextChangedListener(CurrentPasswordTextWatcher(binding, this))
        binding.newPasswordEt.addTextChangedListener(NewPasswordTextWatcher(binding, this))
        binding.confirmPasswordEt.addTextChangedListener(ConfirmPasswordTextWatcher(binding, this))

        viewModel.successEvent.observe(this, PasswordResetSuccessHandler(binding, this))

        viewModel.state.observe(this, ViewStateHandler(binding))

        viewModel.errorEvent.observe(this, ErrorHandler(this))
    }

    /**
     * Hides the three inputs and the flipper and shows the error screen; retry is delegated to
     * RetryAction wrapping this error.
     */
    override fun onFailure(error: ApiError, message: String?, title: String?) {
        binding.currentPasswordTIL.visibility = View.GONE
        binding.newPasswordTIL.visibility = View.GONE
        binding.confirmPasswordTIL.visibility = View.GONE
        binding.viewFlipper.visibility = View.GONE
        binding.errorComposeView.visibility = View.VISIBLE
        binding.errorComposeView.setContent {
            ErrorScreen(
                title = title,
                message = message,
                onRetryClick = RetryAction(error)
            )
        }
    }

    companion object {
        // The button is enabled only for a valid new password that differs from the current one and is confirmed.
        /** What the field listeners call after every edit. */
        fun onFieldsChanged(activity: ChangePasswordActivity) = updateSubmitEnabled(activity)

        /**
         * Reads the private lateinit binding directly, so calling it before onCreate assigns the
         * binding throws.
         */
        fun updateSubmitEnabled(activity: ChangePasswordActivity) {
            val b = activity.binding
            val current = b.currentPasswordEt.text.toString()
            val new = b.newPasswordEt.text.toString()
            val confirm = b.confirmPasswordEt.text.toString()
            // With current "oldPass1" and new and confirm both "newPass2", and both lengths
            // passing the check, the button enables; new equal to current, or a confirm short by
            // one character, disables it. Confirm needs no length check because it must equal new.
            val enabled = !isPasswordLengthInvalid(current) &&
                !isPasswordLengthInvalid(new) &&
                new != current &&
                new == confirm
            b.changePasswordBtn.isEnabled = enabled
        }
    }
}
