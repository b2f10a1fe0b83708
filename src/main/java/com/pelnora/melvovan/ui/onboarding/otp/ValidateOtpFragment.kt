/*
 * Shows the one-time-code entry screen, fills its texts from navigation arguments and wires its
 * buttons and code field to ValidateOtpViewModel. The view model's factory is set in onAttach from
 * the host activity. onViewCreated then copies the arguments into the view model, creates the SMS
 * receiver, and starts SMS retrieval and the resend countdown. The receiver is registered in
 * onStart and unregistered in onStop, so it listens only while the fragment is started. View model
 * results come back through LiveData to observer objects that each take this fragment.
 */
package com.pelnora.melvovan.ui.onboarding.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import app.ui.base.BaseFragment

import com.melvovan.nurseapp.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import com.pelnora.otptextview.OtpTextView

import app.databinding.NavigationMenuBinding
import app.databinding.ValidateOtpBinding

import app.otp.FragmentClickListener
import app.otp.ValidateOtpErrorHandler
import app.otp.OtpVerifiedCallback
import app.otp.PersonalInfoSuccessHandler
import app.otp.ResendHintUpdater
import app.otp.ResendSuccessHandler
import app.otp.ResendVisibilityUpdater
import app.otp.SmsRetrieverReceiver
import app.otp.ValidateOtpBackCallback
import app.otp.ValidateOtpFragmentArgs
import otp.ValidateOtpFragmentDirections
import app.otp.ValidateOtpLoadingListener
import app.otp.ValidateOtpResponseObserver
import app.otp.ValidateOtpStateObserver
import app.otp.ValidateOtpViewModel
import app.otp.VerifiedDialogHandler

import app.profilesetup.OnboardingViewModel

class ValidateOtpFragment : BaseFragment<ValidateOtpBinding>() {

    /**
     * Set only in onAttach, and only when the host is OnboardingActivity or
     * UserProfileSetUpActivity. Under any other host it stays uninitialized, and the first read of
     * viewModel throws.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    val argsViewModel: ValidateOtpFragmentArgs by navArgs()
    /**
     * Lazy, so the factory is read on first access in onViewCreated, after onAttach has run.
     */
    val viewModel: ValidateOtpViewModel by viewModels { viewModelFactory }
    val sharedViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Holds the Task from the latest startSmsRetriever call. requestOtp replaces it on each call.
     */
    private var dialog: Task<Void>? = null
    /**
     * Created in onViewCreated, which runs before onStart registers it, so the lateinit is already
     * set by then.
     */
    private lateinit var otpReceiver: SmsRetrieverReceiver

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ValidateOtpBinding {
        // Binds the layout by hand. Each lookup first stores its id in missingId, so a failed
        // lookup leaves that id behind for the error message.
        val view = inflater.inflate(R.layout.fragment_validate_otp, container, false)
        var missingId = R.id.didGetOtpBtn
        // Bind every required child view, stopping at the first one that is missing
        val binding = run {
            val didGetOtpBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run null
            missingId = R.id.emailOrPhoneLinkTv
            val emailOrPhoneLinkTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.emailOrPhoneTv
            val emailOrPhoneTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.enterOtpTitleTv
            // Not kept in the binding, but the view must still exist or inflation fails here.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.include
            val includeView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            val include = NavigationMenuBinding.bind(includeView)
            missingId = R.id.otpView
            val otpView = ViewBindings.findChildViewById<OtpTextView>(view, missingId) ?: return@run null
            missingId = R.id.phoneOrEmailLinkLv
            val phoneOrEmailLinkLv = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = R.id.progressView
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run null
            missingId = R.id.resendOtpBtn
            val resendOtpBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run null
            missingId = R.id.submitBtn
            val submitBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run null
            missingId = R.id.titleTV
            val titleTV = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.useTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.viewFlipper1
            val viewFlipper1 = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@run null
            missingId = R.id.viewFlipper2
            val viewFlipper2 = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@run null
            missingId = R.id.wrongOtpTv
            val wrongOtpTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            // The root is cast to ConstraintLayout, so the layout's root must be of that type.
            ValidateOtpBinding(
                    view as ConstraintLayout, didGetOtpBtn, emailOrPhoneLinkTv, emailOrPhoneTv, include,
                    otpView, phoneOrEmailLinkLv, resendOtpBtn, submitBtn, titleTV, viewFlipper1,
                    viewFlipper2, wrongOtpTv
            )
        }
        if (binding != null) {
            return binding
        }
        // missingId still holds the id of the lookup that returned null, so the message names the
        // first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override  fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast goes through activity rather than context. The match relies on the attach
        // context being that same activity.
        when (context) {
            is OnboardingActivity -> viewModelFactory = (activity as OnboardingActivity).onboardingComponent.createFactory()
            is UserProfileSetUpActivity -> viewModelFactory = (activity as UserProfileSetUpActivity).userProfileSetupComponent.createServiceMap()
        }
    }

    /** Starts the resend countdown once a full code has been typed. */
    fun startResendTimer() = viewModel.startResendTimer()

    /**
     * On API 33 and later the exported flag must be given explicitly, so ContextCompat passes
     * RECEIVER_EXPORTED. Older versions use the plain overload. In both cases SEND_PERMISSION
     * limits which senders can deliver the broadcast.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override   fun onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.let {
                ContextCompat.registerReceiver(it, otpReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
                )
            }
        } else {
            context?.let {
                it.registerReceiver(otpReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION, null
                )

            }
        }
        super.onStart()
    }

    override   fun onStop() {
        // Matches the registration in onStart. Each start/stop pair registers and unregisters the
        // receiver once.
        context?.unregisterReceiver(otpReceiver)
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pair is set only when a phone code was passed, so on the email paths
        // phoneCodeAndNumber keeps whatever value the view model already had.
        if (argsViewModel.phoneCode != null) {
            viewModel.phoneCodeAndNumber = Pair(argsViewModel.phoneCode ?: "0", argsViewModel.emailOrPhone)
        }
        viewModel.email = argsViewModel.emailOrPhone
        viewModel.isUpdateMode = argsViewModel.forProfileUpdate
        viewModel.isSmsMode = argsViewModel.forAllLinkedAccount
        viewModel.otpCode = argsViewModel.otp
        // Must come before onStart, which registers this receiver.
        otpReceiver = SmsRetrieverReceiver(this)
        // Called after the argument values are copied into the view model. requestOtp also starts
        // the resend timer.
        requestOtp()
        binding?.apply {

            // The app bar is hidden for the two VERIFY_ titles and shown for every other title.
            include.rootAppBar.visibility = if (argsViewModel.title == "VERIFY_PHONE" || argsViewModel.title == "VERIFY_EMAIL") {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (requireActivity() is UserProfileSetUpActivity) {
                // Tied to viewLifecycleOwner, so the back callback is removed when this fragment's
                // view is destroyed. It is added only under UserProfileSetUpActivity.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ValidateOtpBackCallback(this@ValidateOtpFragment))
            }

            include.logoutBtn.visibility = View.GONE
            include.navigateText.text = getString(R.string.back)
            didGetOtpBtn.isClickable = false

            // EMAIL and VERIFY_EMAIL pick their text from forProfileUpdate. Unknown titles leave
            // the text empty.
            titleTV.text = when (argsViewModel.title) {
                "FORGET_PASSWORD" -> getString(R.string.enter_otp)
                "EMAIL" -> if (argsViewModel.forProfileUpdate) getString(R.string.please_check_your_email) else getString(R.string.verify_email)
                "PHONE_NUMBER" -> getString(R.string.please_check_phone)
                "VERIFY_EMAIL" -> if (argsViewModel.forProfileUpdate) getString(R.string.please_check_your_email) else getString(R.string.verify_email)
                "VERIFY_PHONE" -> getString(R.string.please_check_phone)
                else -> ""
            }

            emailOrPhoneTv.text = when (argsViewModel.title) {
                "FORGET_PASSWORD", "VERIFY_EMAIL", "EMAIL" -> {
                    val email = argsViewModel.emailOrPhone
                    val start = email.substring(1, email.indexOf("@") + 1)
                    "(${email.replaceRange(1, start.length, "*".repeat(start.length + 1)
                    )})"
                }

                "VERIFY_PHONE", "PHONE_NUMBER" -> "(${argsViewModel.phoneCode} ${argsViewModel.emailOrPhone})"
                else -> ""
            }

            // The link row shows only on the EMAIL and PHONE_NUMBER titles.
            phoneOrEmailLinkLv.visibility =
                if (argsViewModel.title == "EMAIL" || argsViewModel.title == "PHONE_NUMBER")
                    View.VISIBLE else View.GONE

        }

        // Set all listeners
        binding?.apply {
            include.navigateText.setOnClickListener(FragmentClickListener(this@ValidateOtpFragment, 0))
            emailOrPhoneLinkTv.setOnClickListener {
                if (argsViewModel.title == "EMAIL" || argsViewModel.title == "VERIFY_EMAIL") {
                    // forLinkEmail is always true for EMAIL. For VERIFY_EMAIL it is the inverse of
                    // forAllLinkedAccount. A missing otp is passed as "".
                    findNavController().navigate(ValidateOtpFragmentDirections.actionValidateOtpFragmentToPhoneLinkFrag(
                            phoneCode = argsViewModel.phoneCode,
                            phoneOrEmail = argsViewModel.emailOrPhone,
                            otp = argsViewModel.otp ?: "",
                            title = argsViewModel.title,
                            forUpdate = argsViewModel.forProfileUpdate,
                            forLinkEmail = if (argsViewModel.title == "EMAIL") {
                                true
                            } else {
                                !argsViewModel.forAllLinkedAccount
                            }
                    ))
                } else {
                    // Titles other than the two email titles just pop back to the previous
                    // destination.
                    findNavController().navigateUp()
                }
            }
            submitBtn.setOnClickListener {
                // A null code from the field is sent as "", so the view model always gets a
                // string.
                viewModel.onSubmitOtpClick(otpView.getOtp() ?: "")
            }
            resendOtpBtn.setOnClickListener {
                // "EMAIL" and "VERIFY_EMAIL" resend by email. Every other title resends by
                // phone, with "" when no phone code was given.
                if (argsViewModel.title == "EMAIL" || argsViewModel.title == "VERIFY_EMAIL") {
                    viewModel.verifyEmail(argsViewModel.emailOrPhone)
                } else {
                    viewModel.verifyPhone(argsViewModel.phoneCode ?: "", argsViewModel.emailOrPhone)
                }
            }
            otpView.otpListener = ValidateOtpLoadingListener(this , this@ValidateOtpFragment )
        }

        // Set all observers
        binding?.apply {
            // Every observer is bound to viewLifecycleOwner, so each one detaches when the view is
            // destroyed and is attached again on the next onViewCreated.
            viewModel.viewStateData.observe(viewLifecycleOwner, ValidateOtpStateObserver(this@ValidateOtpFragment))
            viewModel.authResult.observe(viewLifecycleOwner, ValidateOtpResponseObserver(this@ValidateOtpFragment))
            viewModel.personalInfoResult.observe(viewLifecycleOwner, PersonalInfoSuccessHandler(this@ValidateOtpFragment))
            viewModel.otpSentEvent.observe(viewLifecycleOwner, ResendSuccessHandler(this@ValidateOtpFragment))
            viewModel.validateEmailResult.observe(viewLifecycleOwner, OtpVerifiedCallback(this@ValidateOtpFragment))
            viewModel.timerText.observe(viewLifecycleOwner, ResendHintUpdater(this))
            viewModel.canResend.observe(viewLifecycleOwner, ResendVisibilityUpdater(this@ValidateOtpFragment))
            viewModel.errorEvent.observe(viewLifecycleOwner, ValidateOtpErrorHandler(this@ValidateOtpFragment))
            viewModel.emailUpdated.observe(viewLifecycleOwner, VerifiedDialogHandler(this@ValidateOtpFragment))
        }
    }


    /**
     * If the fragment has no context, SMS retrieval is skipped but the resend timer still starts.
     */
    fun requestOtp() {
        context?.let { ctx ->
            val client = SmsRetriever.getClient(ctx)

            if (dialog != null) {
                dialog = null
            }

            // Starts a new SMS retrieval each call. The returned Task replaces any earlier one
            // held in dialog.
            dialog = client.startSmsRetriever()
            dialog?.apply {
                addOnSuccessListener { }
                addOnFailureListener { }
            }
        }
        // Runs on every call, including the one from onViewCreated, so the countdown starts as
        // soon as the screen opens.
        viewModel.startResendTimer()
    }

    companion object {
        const val ZERO = 0
    }
}
