/*
 * Runs the OTP verification step of onboarding. Navigation arguments supply country code, phone
 * number and OTP code. onViewCreated copies these into a fragment-scoped ValidateOtpViewModel,
 * then shows the formatted number and starts the SMS Retriever and the resend timer. It also wires
 * click listeners and observes six LiveData streams through helper observer classes that each
 * receive this fragment. The ViewModel's factory comes from the activity's onboarding component in
 * onAttach, so the ViewModel can only be read after attach. The SMS broadcast receiver is created
 * in onViewCreated, registered in onStart and unregistered in onStop.
 */
package com.pelnora.melvovan.ui.onboarding.otp

import app.shiftrequest.actions.NavigateClickListener
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import android.util.Log
import com.google.android.gms.tasks.Task
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.otptextview.OtpTextView
import app.databinding.OtpFragmentBinding
import app.dependents2.BackOrVerifyClickListener
import app.dependents3.FragmentClickListener
import app.leave.ApplyClickListener
import app.otp.FunctionObserver
import app.otp.OtpErrorHandler
import app.otp.OtpFragmentArgs
import app.otp.OtpInputTextSetter
import app.otp.OtpLoadingListener
import app.otp.OtpLoadingToggle
import app.otp.OtpSmsReceiver
import app.otp.OtpStateObserver
import app.otp.OtpVerifiedDialogShower
import app.otp.ResendSuccessObserver
import app.otp.SmsSuccessLogger
import app.otp.ValidateOtpViewModel

class OtpFragment : BaseFragment<OtpFragmentBinding>() {

    /**
     * Resolves OtpFragmentArgs from the fragment's arguments on first read and caches them;
     * reading it while arguments is null throws IllegalStateException naming the fragment.
     */
    val phoneViewModelLazy = NavArgsLazy(OtpFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Fragment-scoped ViewModel built by viewModelFactory. Because the factory lambda reads a
     * lateinit field, the first read of otpViewModel must come after onAttach, or it throws
     * UninitializedPropertyAccessException.
     */
    val otpViewModelLazy = ViewModelLazy(ValidateOtpViewModel::class, {
        viewModelStore
    }, {
        viewModelFactory
    }, {
        defaultViewModelCreationExtras
    })

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var otpReceiver: OtpSmsReceiver
    /**
     * Holds the task from the latest startSmsRetriever call; it is null until the first call and
     * stays null when no context is available.
     */
    var smsClient: Task<Void>? = null

    /**
     * Each required id is checked in order, with missingId advanced before the check, and the
     * first null throws naming that id. enterOtpTv, phoneImg, resendMsgTv and verificationLabelTv
     * are only checked for presence and are not stored in the binding. The root must be a
     * ScrollView.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OtpFragmentBinding {
        val view = inflater.inflate(R.layout.fragment_otp, container, false)
        // id reported when a required child view is absent
        var missingId = R.id.backImg
        val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg)
        if (backImg != null) {
            missingId = R.id.changeNumberTv
            val changeNumberTv = ViewBindings.findChildViewById<TextView>(view, R.id.changeNumberTv)
            if (changeNumberTv != null) {
                missingId = R.id.enterOtpTv
                if (ViewBindings.findChildViewById<TextView>(view, R.id.enterOtpTv) != null) {
                    missingId = R.id.llResend
                    val llResend = ViewBindings.findChildViewById<Group>(view, R.id.llResend)
                    if (llResend != null) {
                        missingId = R.id.otpView
                        val otpView = ViewBindings.findChildViewById<OtpTextView>(view, R.id.otpView)
                        if (otpView != null) {
                            missingId = R.id.phoneImg
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.phoneImg) != null) {
                                missingId = R.id.phoneNumberTv
                                val phoneNumberTv = ViewBindings.findChildViewById<TextView>(view, R.id.phoneNumberTv)
                                if (phoneNumberTv != null) {
                                    missingId = R.id.resendMsgTv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.resendMsgTv) != null) {
                                        missingId = R.id.resendOtpTv
                                        val resendOtpTv = ViewBindings.findChildViewById<TextView>(view, R.id.resendOtpTv)
                                        if (resendOtpTv != null) {
                                            missingId = R.id.timerTv
                                            val timerTv = ViewBindings.findChildViewById<TextView>(view, R.id.timerTv)
                                            if (timerTv != null) {
                                                missingId = R.id.verificationLabelTv
                                                if (ViewBindings.findChildViewById<TextView>(
                                                        view,
                                                        R.id.verificationLabelTv
                                                    ) != null
                                                ) {
                                                    missingId = R.id.verifyOtpBtn
                                                    val verifyOtpBtn =
                                                        ViewBindings.findChildViewById<Button>(view, R.id.verifyOtpBtn)
                                                    if (verifyOtpBtn != null) {
                                                        missingId = R.id.viewFlipper
                                                        val viewFlipper =
                                                            ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
                                                        if (viewFlipper != null) {
                                                            missingId = R.id.wrongOtpTv
                                                            val wrongOtpTv =
                                                                ViewBindings.findChildViewById<TextView>(view, R.id.wrongOtpTv)
                                                            if (wrongOtpTv != null) {
                                                                return OtpFragmentBinding(
                                                                    view as ScrollView,
                                                                    backImg,
                                                                    changeNumberTv,
                                                                    llResend,
                                                                    otpView,
                                                                    phoneNumberTv,
                                                                    resendOtpTv,
                                                                    timerTv,
                                                                    verifyOtpBtn,
                                                                    viewFlipper,
                                                                    wrongOtpTv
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val phoneViewModel: OtpFragmentArgs
        get() = phoneViewModelLazy.value

    val otpViewModel: ValidateOtpViewModel
        get() = otpViewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory =
            (activity as OnboardingActivity).getOnboardingComponent().createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otpViewModel.run {
            // Copies the navigation arguments into the ViewModel before any observer below is
            // attached.
            phoneCodeAndNumber = Pair(phoneViewModel.countryCode, phoneViewModel.phoneNumber)
            otpCode = phoneViewModel.otpCode
        }

        binding?.apply {
            // Joins code and number with one space, so country code "+1" and number "5550100" show
            // as "+1 5550100".
            val phoneNumberFormat = String.format(
                "%s %s",
                phoneViewModel.countryCode,
                phoneViewModel.phoneNumber
            )
            phoneNumberTv.text = phoneNumberFormat
        }

        // Created here and registered in onStart; onViewCreated runs before onStart, so the
        // lateinit receiver is set by then.
        otpReceiver = OtpSmsReceiver(this)
        // Called before the observers are attached; it also starts the resend timer.
        startSmsRetriever()

        binding?.apply {
            // Each click listener receives this fragment and a numeric selector;
            // OtpLoadingListener also receives the binding.
            backImg.setOnClickListener(NavigateClickListener(this@OtpFragment, 1))
            changeNumberTv.setOnClickListener(ApplyClickListener(this@OtpFragment, 2))
            resendOtpTv.setOnClickListener(FragmentClickListener(this@OtpFragment, 1))
            verifyOtpBtn.setOnClickListener(BackOrVerifyClickListener(this@OtpFragment, 2))
            otpView.setOtpListener(OtpLoadingListener(this, this@OtpFragment))
        }

        // All six streams observe with viewLifecycleOwner, so observers are removed when the view
        // is destroyed and do not pile up if the view is recreated.
        otpViewModel.viewStateData.observe(
            viewLifecycleOwner,
            Observer(OtpStateObserver(this))
        )
        otpViewModel.otpSentEvent.observe(
            viewLifecycleOwner,
            Observer(ResendSuccessObserver(this))
        )
        otpViewModel.verifyResult.observe(
            viewLifecycleOwner,
            Observer(OtpVerifiedDialogShower(this))
        )
        otpViewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer(OtpErrorHandler(this))
        )
        otpViewModel.timerText.observe(
            viewLifecycleOwner,
            Observer(OtpInputTextSetter(this))
        )
        otpViewModel.canResend.observe(
            viewLifecycleOwner,
            Observer(OtpLoadingToggle(this))
        )
    }

    /**
     * Asks the SmsRetriever client to start listening for the verification SMS. Success goes to
     * SmsSuccessLogger through FunctionObserver, and failure is logged under tag SMSReceiver. With
     * no context the retriever is skipped, yet the resend timer still starts.
     */
    fun startSmsRetriever() {
        context?.let { context ->
            val clientBuilder = SmsRetriever.getClient(context)
            smsClient?.let { smsClient = null }
            // startSmsRetriever returns a Task<Void>; the listeners below attach to it and fire
            // once it completes.
            smsClient = clientBuilder.startSmsRetriever()

            smsClient?.let {
                it.addOnSuccessListener(FunctionObserver(SmsSuccessLogger.instance))
                it.addOnFailureListener { e -> Log.e("SMSReceiver", " Failure", e) }
            }
        }
        otpViewModel.startResendTimer()
    }

    /** Restarts the resend countdown (OtpLoadingListener calls it once a full code is entered). */
    fun startResendTimer() = otpViewModel.startResendTimer()

    /**
     * The receiver is registered with SEND_PERMISSION, so only senders holding that permission can
     * deliver SMS_RETRIEVED_ACTION. It is exported because the broadcast comes from outside the
     * app's process. Registration happens before super.onStart.
     */
    override fun onStart() {
        context?.let {
            ContextCompat.registerReceiver(
                it, otpReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
            )
        }
        super.onStart()
    }

    override fun onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two must stay matched.
        context?.unregisterReceiver(otpReceiver)
        super.onStop()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
