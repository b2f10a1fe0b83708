/*
 * Drives the onboarding login screen. When the view is created, a user who is already logged in is
 * first sent to the main activity or to profile setup, and the host activity is closed. The method
 * then sets up a tabbed pager and three observers on PhoneLoginViewModel. The view model is built
 * from a factory that the hosting OnboardingActivity hands over in onAttach, so onAttach must run
 * before viewModel is first read. resultEvent leads to the OTP destination, a formValidity pair
 * chooses between profile setup and the main activity, and errorEvent is sorted by error type into
 * a dialog or the hosting BaseActivity's onFailure.
 */
package com.pelnora.melvovan.ui.onboarding.login

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.phone.ActionNavigateOtp
import app.auth.phone.OnboardingPagerAdapter
import app.auth.phone.PhoneLoginViewModel
import app.databinding.LoginBinding
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError
import app.network.error.UnprocessableEntityError
import app.network.error.navigateIfPresent
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.OnboardingRedirect
import base.loadUser
import app.ui.callbacks2.LoginTabConfigurator
import app.ui.navigation.NavigationHelper
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Needs a host that is an OnboardingActivity for onAttach and the navigation branches, and a
 * BaseActivity for the error branches. The unchecked as casts throw ClassCastException under any
 * other host.
 */
internal class LoginFragment : BaseFragment<LoginBinding>() {

    /**
     * Assigned in onAttach from the host's onboarding component. Because it is lateinit, reading
     * it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * viewModels creates the instance lazily on first access, using factory, so that first read
     * must come after onAttach. It is scoped to this fragment, which keeps the same instance
     * across configuration changes while the fragment lives.
     */
    val viewModel: PhoneLoginViewModel by viewModels { factory }

    /**
     * Overrides BaseFragment's binding hook. attachToParent is false because the fragment
     * framework adds the returned root to container itself, and attaching it here as well would
     * add it twice.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
        return LoginBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach runs first so that activity is non-null here. The factory has to exist
        // before onViewCreated touches viewModel.
        factory = (activity as OnboardingActivity).onboardingComponent.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debug log of the logged-in flag under a fixed tag.
        Log.d("isLoggedInLoginFragment:",viewModel.repository.isLoggedIn().toString())
        // A returning user skips the login form. A completed profile goes straight to the main
        // activity; otherwise the nav graph's profile-setup action is followed.
        if (viewModel.repository.isLoggedIn()) {
            if(viewModel.repository.isProfileCompleted()){
                (activity as OnboardingActivity).openMainActivity()
            } else {
                NavigationHelper.navigateToAction(R.id.action_profile_setup, findNavController())
            }

            // Closes the hosting activity after either route so that Back does not return to the
            // login screen. There is no return after it, so the setup below still runs.
            activity?.finish()
        }
        // The adapter receives this fragment's childFragmentManager and lifecycle, not the
        // activity's, which ties the pager's pages to this fragment.
        val pagerAdapter = OnboardingPagerAdapter(childFragmentManager, lifecycle)
        // binding is nullable here. When it is null, neither the pager adapter nor the tabs are
        // set.
        binding?.apply {
            viewPager.adapter = pagerAdapter
            // TabLayoutMediator keeps tabLayout and viewPager in step and calls
            // LoginTabConfigurator once for each tab position to configure that tab. No tabs are
            // created until attach() is called.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                LoginTabConfigurator(this@LoginFragment)
            ).attach()
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // navigation starts from a dead view. A fresh observer is registered each time the view is
        // recreated.
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            // Builds the OTP directions from the event's country code, phone number, OTP code and
            // comingFromLogin flag, passed positionally in that order.
            findNavController().navigateIfPresent(
                ActionNavigateOtp(
                    it.countryCode,
                    it.phoneNumber,
                    it.otpCode,
                    it.comingFromLogin
                )
            )
        }

        // Despite the parameter name, the value is a pair. first decides whether profile setup is
        // needed, and second feeds the credential flag. Examples: (false, anything) goes to
        // profile setup. (true, false) with preferences exactly "IN" opens main with
        // isCredentialCompleted = false. (true, false) with any other or null preferences value,
        // or (true, true), opens main with its defaults. The comparison is case-sensitive.
        viewModel.formValidity.observe(viewLifecycleOwner) { isProfileCompleted ->
            if (!isProfileCompleted.first) {
                // An incomplete profile uses the same profile-setup action as the returning-user
                // check above.
                NavigationHelper.navigateToAction(R.id.action_profile_setup, findNavController())

            } else if(viewModel.preferences.value == "IN" && !isProfileCompleted.second){
                (activity as OnboardingActivity).openMainActivity(isCredentialCompleted = false)
            } else {
                (activity as OnboardingActivity).openMainActivity()
            }
            // Every branch ends by closing the hosting activity, including the branch that just
            // navigated.
            activity?.finish()
        }
        // Errors without a dialog only resolve their texts; all others are routed through the hosting BaseActivity
        viewModel.errorEvent.observe(viewLifecycleOwner) { e ->
            when (e) {
                is NotFoundError -> {
                    if (!e.showDialog) {
                        e.localizedMessage
                        getString(R.string.status_code, e.code)
                    } else {
                        // BaseActivity supplies the lifecycleScope and onFailure used in the
                        // branches below.
                        val baseActivity = activity as BaseActivity
                        // Binding e again as ApiError makes the branches below test the type
                        // afresh, top to bottom, and the first match wins. Example: a
                        // NotFoundError with showDialog true passes the session, unprocessable and
                        // network branches unless it is also one of those types, and ends in the
                        // NotFoundError branch's dialog.
                        when (val error: ApiError = e) {
                            is SessionExpiredError -> {
                                // Expired session: the user has to log in again
                                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    // loadUser runs on Dispatchers.IO in the activity's
                                    // lifecycleScope, so it outlives this fragment's view and is
                                    // cancelled along with the activity. The dialog below appears
                                    // at once and does not wait for it.
                                    loadUser(baseActivity)
                                }
                                // Built on baseActivity rather than context, so showing it does
                                // not depend on the fragment still being attached. It receives
                                // cancelable = false and an OnboardingRedirect bound to the
                                // activity as its listener.
                                ErrorDialog(
                                    baseActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (error.showDialog) {
                                    // The dialog text comes from a new UnprocessableEntityError
                                    // built from the generic something_went_wrong string, so the
                                    // incoming error's own message is not displayed.
                                    val failure = UnprocessableEntityError(
                                        baseActivity.getString(R.string.something_went_wrong)
                                    )
                                    // context is null once the fragment is detached, and in that
                                    // case no dialog is shown.
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Passes the original error, a user-facing text and a
                                    // formatted status line to the activity. For example, with
                                    // code 422 the status_code resource is formatted with 422 as
                                    // its argument.
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (error.showDialog) {
                                    // A network failure shows the internet_error text in place of
                                    // its own message.
                                    val failure = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Even without a dialog, a network failure reports
                                    // internet_error together with the formatted code.
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showDialog) {
                                    // When a dialog is wanted, a not-found error shows the
                                    // try_again_error text.
                                    val failure = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Unlike the other onFailure calls, this one passes the
                                    // error's own localizedMessage instead of a resource string.
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                // Any other ApiError subtype gets a plain error dialog with its
                                // own localizedMessage, and this branch makes no showDialog check.
                                context?.let { ctx ->
                                    ErrorDialog(
                                        ctx,
                                        R.string.error,
                                        buttonTitle = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = NoOpListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
                is NetworkError -> {
                    if (!e.showDialog) {
                        getString(R.string.internet_error)
                        getString(R.string.status_code, e.code)
                    } else {
                        // The routing is the same as in the NotFoundError case. Here a plain
                        // NetworkError with showDialog true reaches the NetworkError branch and
                        // its internet_error dialog.
                        val baseActivity = activity as BaseActivity
                        when (val error: ApiError = e) {
                            is SessionExpiredError -> {
                                // Session reload runs off the main thread, while the blocking
                                // dialog is shown from the main thread straight after.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    loadUser(baseActivity)
                                }
                                ErrorDialog(
                                    baseActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (error.showDialog) {
                                    // Same generic-text substitution as in the other unprocessable
                                    // branches.
                                    val failure = UnprocessableEntityError(
                                        baseActivity.getString(R.string.something_went_wrong)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                // For a NetworkError arriving through this outer branch, this is
                                // the first inner branch it matches unless it is also a session or
                                // unprocessable error.
                                if (error.showDialog) {
                                    val failure = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // The activity is given the internet_error text, and the
                                    // numeric code is formatted into status_code.
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                // Reached only by errors that are both NetworkError and
                                // NotFoundError, since the network branch above comes first.
                                if (error.showDialog) {
                                    val failure = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // Reports the error's own localized message rather than the
                                    // try-again text.
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                // Fallback dialog for any remaining ApiError subtype, built on the
                                // fragment's context.
                                context?.let { ctx ->
                                    ErrorDialog(
                                        ctx,
                                        R.string.error,
                                        buttonTitle = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = NoOpListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
                is UnprocessableEntityError -> {
                    if (!e.showDialog) {
                        getString(R.string.something_went_wrong)
                        getString(R.string.status_code, e.code)
                    } else {
                        // Mirrors the two outer branches above. An UnprocessableEntityError that
                        // is not a session error stops at the first inner branch that matches it.
                        val baseActivity = activity as BaseActivity
                        // Example: a plain UnprocessableEntityError with showDialog true falls
                        // through to the UnprocessableEntityError branch and shows the
                        // something_went_wrong dialog.
                        when (val error: ApiError = e) {
                            is SessionExpiredError -> {
                                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    // Uses the activity's scope, so the reload is not cancelled
                                    // when this fragment's view goes away.
                                    loadUser(baseActivity)
                                }
                                ErrorDialog(
                                    baseActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    listener = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                if (error.showDialog) {
                                    // The message shown is the generic text, not the server's
                                    // message.
                                    val failure = UnprocessableEntityError(
                                        baseActivity.getString(R.string.something_went_wrong)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NetworkError -> {
                                if (error.showDialog) {
                                    val failure = NetworkError(
                                        baseActivity.getString(R.string.internet_error)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    // A non-dialog network error hands the activity the
                                    // internet_error text and the status line.
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            is NotFoundError -> {
                                if (error.showDialog) {
                                    // The dialog shows try_again_error instead of the error's own
                                    // message.
                                    val failure = NotFoundError(
                                        baseActivity.getString(R.string.try_again_error)
                                    )
                                    context?.let { ctx ->
                                        ErrorDialog(
                                            ctx,
                                            R.string.error,
                                            buttonTitle = R.string.close,
                                            icon = R.drawable.ic_red_cross,
                                            listener = NoOpListener(),
                                            message = failure.localizedMessage
                                        ).show()
                                    }
                                } else {
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                }
                            }
                            else -> {
                                // Catch-all dialog that keeps the error's own localizedMessage.
                                context?.let { ctx ->
                                    ErrorDialog(
                                        ctx,
                                        R.string.error,
                                        buttonTitle = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = NoOpListener(),
                                        message = error.localizedMessage
                                    ).show()
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Errors of none of the three outer types, such as a SessionExpiredError that
                    // is none of them, go straight into this routing without an outer showDialog
                    // check, and each inner branch decides on its own.
                    val baseActivity = activity as BaseActivity
                    // Order matters: SessionExpiredError is tested first, so an error that also
                    // matches a later type takes the session path.
                    when (val error: ApiError = e) {
                        is SessionExpiredError -> {
                            // The reload is started before the dialog, and both proceed without
                            // either waiting for the other.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                loadUser(baseActivity)
                            }
                            ErrorDialog(
                                baseActivity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                listener = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // The dialog versus onFailure choice here depends on the error's own
                            // showDialog flag.
                            if (error.showDialog) {
                                val failure = UnprocessableEntityError(
                                    baseActivity.getString(R.string.something_went_wrong)
                                )
                                context?.let { ctx ->
                                    ErrorDialog(
                                        ctx,
                                        R.string.error,
                                        buttonTitle = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = NoOpListener(),
                                        message = failure.localizedMessage
                                    ).show()
                                }
                            } else {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NetworkError -> {
                            // With showDialog true, a network error shows internet_error in a
                            // closable dialog with a no-op listener.
                            if (error.showDialog) {
                                val failure = NetworkError(
                                    baseActivity.getString(R.string.internet_error)
                                )
                                context?.let { ctx ->
                                    ErrorDialog(
                                        ctx,
                                        R.string.error,
                                        buttonTitle = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = NoOpListener(),
                                        message = failure.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Otherwise the activity's onFailure receives the error, the
                                // internet_error text and the formatted code.
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        is NotFoundError -> {
                            // Not-found errors with showDialog true show try_again_error.
                            if (error.showDialog) {
                                val failure = NotFoundError(
                                    baseActivity.getString(R.string.try_again_error)
                                )
                                context?.let { ctx ->
                                    ErrorDialog(
                                        ctx,
                                        R.string.error,
                                        buttonTitle = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        listener = NoOpListener(),
                                        message = failure.localizedMessage
                                    ).show()
                                }
                            } else {
                                // Without a dialog, the error's own localizedMessage is passed on
                                // together with the status line.
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            }
                        }
                        else -> {
                            // Any other ApiError type ends here with its own message in a closable
                            // error dialog.
                            context?.let { ctx ->
                                ErrorDialog(
                                    ctx,
                                    R.string.error,
                                    buttonTitle = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    listener = NoOpListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
