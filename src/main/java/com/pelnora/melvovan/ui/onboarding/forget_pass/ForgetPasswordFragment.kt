/*
 * Shows a bottom sheet where the user enters an email to recover a password, sends it through the
 * view model and reacts to what comes back. onAttach takes the view model factory from the host
 * activity's onboarding component; onViewCreated wires the inputs and then observes two streams.
 * The state stream drives render, which flips between the form, loading and sent pages. The error
 * stream maps each error type to a session reset, an activity failure message or an error dialog.
 * isResend is the only state shared between the click handlers and render.
 */
package com.pelnora.melvovan.ui.onboarding.forget_pass

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import app.databinding.FragmentForgetPasswordBinding
import app.signup.SignupViewModel as ForgetPasswordSheetViewModel
import app.signup.ForgetPassViewState
import app.ui.base.BaseActivity
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.utils.showSnackBar
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.ScrollToFieldListener
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A dialog fragment for managing the forget password feature.
 *
 * Displays different states of the password recovery process, including:
 * - Initial form for entering email
 * - Loading state
 * - Sent confirmation
 */
class ForgetPasswordFragment : BaseBottomSheetFragment<ViewBinding>() {
    /**
     * Set in onAttach, which must run before viewModel is first read, because the lazy viewModels
     * delegate calls this factory on first access.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Set only by the resend button, so a Sent state after a resend closes the sheet, while the
     * first Sent only shows the sent page.
     */
    var isResend = false

    val viewModel: ForgetPasswordSheetViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the sheet is hosted by any activity other than OnboardingActivity.
        val component =
            (activity as OnboardingActivity).onboardingComponent
        factory = component.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val forgetPasswordBinding = (it as FragmentForgetPasswordBinding)
            // Listen for layout changes of the scroll view
            val scrollView = forgetPasswordBinding.scrollView
            // The listener runs on every global layout pass of the scroll view, not only once.
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                ScrollToFieldListener(scrollView, 70)
            )
            forgetPasswordBinding.form.apply {
                email.addTextChangedListener(object : TextWatcher {
                    // Runs after every edit: the send button is enabled only while the email is
                    // non-empty, so sendEmail is never reached from an empty field by this button,
                    // and any validation error is cleared as the user types.
                    override fun afterTextChanged(editable: Editable?) {
                        binding?.let { formBinding ->
                            (formBinding as FragmentForgetPasswordBinding).form.apply {
                                sendEmail.isEnabled =
                                    email.text.isNullOrEmpty().not()
                            }
                        }
                        emailLayout.isErrorEnabled = false
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        //no-ops
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        //no-ops
                    }

                })

                sendEmail.setOnClickListener {
                    // A null text is turned into an empty string before it reaches the view model.
                    viewModel.sendEmail(email.text?.toString().orEmpty())
                }
            }

            forgetPasswordBinding.sent.resend.setOnClickListener {
                // The flag is set before sending so that render, running when the Sent state
                // arrives, can tell a resend from the first send.
                isResend = true
                viewModel.sendEmail(
                    forgetPasswordBinding.form.email.text?.toString().orEmpty()
                )
            }

            // Initial focus on email input
            forgetPasswordBinding.form.email.requestFocus()

        }

        // Observed with the view lifecycle, so render never runs after the view is destroyed, when
        // binding could be null.
        viewModel.state.observe(viewLifecycleOwner, this::render)

        viewModel.errors.observe(viewLifecycleOwner) { e ->
            val baseActivity = activity as BaseActivity
            when (val error = e) {
                is SessionExpiredError -> {
                    // The session is cleared on the activity's scope and the IO dispatcher, so the
                    // work is not cancelled if the sheet is dismissed and does not run on the main
                    // thread.
                    baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                        baseActivity.clearSession()
                    }
                    // This dialog has no close button, so the user can only leave it through the
                    // OnboardingRedirect callback.
                    ErrorDialog(
                        baseActivity,
                        headingText = R.string.session_expire,
                        descriptionText = R.string.session_expire_msg,
                        buttonText = R.string.login,
                        imageResource = R.drawable.ic_red_cross,
                        callbackListener = OnboardingRedirect(baseActivity),
                        isShowCloseButton = false
                    ).show()


                }

                is UnprocessableEntityError -> {
                    val code = error.code
                    // When showDialog is false the activity reports the failure with a generic
                    // title and the status code. Otherwise a dialog shows a generic message in
                    // place of the server's.
                    if (error.showDialog.not()) {
                        baseActivity.onFailure(
                            cause = e,
                            title = baseActivity.getString(R.string.something_went_wrong),
                            message = baseActivity.getString(
                                R.string.status_code,
                                code
                            )
                        )
                    } else {
                        // A new error is built from the generic string only to supply the dialog
                        // message, so the original error's message is not shown.
                        val throwable: Throwable =
                            UnprocessableEntityError(baseActivity.getString(R.string.something_went_wrong))
                        // context is null once the fragment is detached, and then no dialog is
                        // shown.
                        context?.let { context ->
                            ErrorDialog(
                                context,
                                headingText = R.string.error,
                                buttonText = R.string.close,
                                imageResource = R.drawable.ic_red_cross,
                                message = throwable.localizedMessage,
                                callbackListener = NoOpDialogCallback()
                            ).show()
                        }
                    }
                }

                is NetworkError -> {
                    val code = error.code
                    if (error.showDialog.not()) {
                        baseActivity.onFailure(
                            cause = e,
                            title = baseActivity.getString(R.string.internet_error),
                            message = baseActivity.getString(
                                R.string.status_code,
                                code
                            )
                        )

                    } else {

                        val throwable: Throwable =
                            NetworkError(baseActivity.getString(R.string.internet_error))
                        context?.let { context ->
                            ErrorDialog(
                                context,
                                headingText = R.string.error,
                                buttonText = R.string.close,
                                imageResource = R.drawable.ic_red_cross,
                                message = throwable.localizedMessage,
                                callbackListener = NoOpDialogCallback()
                            ).show()
                        }
                    }
                }

                is NotFoundError -> {
                    val code = error.code
                    if (error.showDialog.not()) {
                        // Unlike the two branches above, the title here is the error's own message
                        // rather than a fixed string.
                        baseActivity.onFailure(
                            cause = e,
                            title = e.localizedMessage,
                            message = baseActivity.getString(
                                R.string.status_code,
                                code
                            )
                        )
                    } else {
                        val throwable: Throwable =
                            NotFoundError(baseActivity.getString(R.string.try_again_error))
                        context?.let { context ->
                            ErrorDialog(
                                context,
                                headingText = R.string.error,
                                buttonText = R.string.close,
                                imageResource = R.drawable.ic_red_cross,
                                message = throwable.localizedMessage,
                                callbackListener = NoOpDialogCallback()
                            ).show()
                        }
                    }

                }

                else -> {
                    // Errors of any other type show their own message in a plain error dialog.
                    context?.let { context ->
                        ErrorDialog(
                            context,
                            headingText = R.string.error,
                            buttonText = R.string.close,
                            imageResource = R.drawable.ic_red_cross,
                            message = e.localizedMessage,
                            callbackListener = NoOpDialogCallback()
                        ).show()
                    }
                }
            }

        }
    }

    private fun render(state: ForgetPassViewState) {
        binding?.let {
            // This local binding shadows the fragment's binding property for the rest of the
            // block.
            val binding = it as FragmentForgetPasswordBinding
            val isLoading = state is ForgetPassViewState.Loading
            // While loading, the sheet cannot be cancelled and the email field is locked, so the
            // request in flight cannot be left or edited.
            isCancelable = !isLoading
            binding.form.email.isEnabled =
                !isLoading

            // The flipper children are used by index: 0 is the form, 1 the loading view and 2 the
            // sent confirmation.
            binding.viewFlipper.run {
                when (state) {
                    is ForgetPassViewState.Sent -> {
                        setDisplayedChild(2)
                        // After a resend the user is already on the sent page, so a snackbar
                        // confirms it and the sheet closes.
                        if (isResend) {
                            this@ForgetPasswordFragment.showSnackBar(R.string.resend_success)
                            dismiss()
                        }
                    }
                    is ForgetPassViewState.Form -> setDisplayedChild(0)
                    is ForgetPassViewState.Loading -> setDisplayedChild(1)
                    is ForgetPassViewState.Invalid -> {
                        // Invalid does not change the displayed child, so the error appears on
                        // whichever page is showing; the next edit in the email field clears it
                        // again.
                        binding.form.emailLayout.error = getString(R.string.email_field_validation)
                    }
                }
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return FragmentForgetPasswordBinding.inflate(
            /* inflater = */ inflater,
            /* root = */ container,
            /* attachToRoot = */ false
        )

    }
}
