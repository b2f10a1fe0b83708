/*
 * Runs the registration screen of onboarding: it inflates a layout whose ViewPager2 of auth pages
 * is linked to a TabLayout, then reacts to three streams from AuthViewModel. The view model comes
 * from a factory taken from the OnboardingActivity component in onAttach, so attach must run
 * before the view model is first read. A verified emission moves to the register-success
 * destination, and a navigation emission opens the OTP step with the phone details it carries.
 * Each error emission is matched by type and ends in either a BaseActivity.onFailure call or an
 * ErrorDialog. An error that reaches the SessionExpireError arm also clears the user session in
 * the background and forces a login redirect.
 */
package com.pelnora.melvovan.ui.onboarding.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.auth.phone.ActionNavigateOtp
import app.signup.AuthPagerAdapter
import app.signup.AuthViewModel
import app.callbacks.RegisterTabConfigurator
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.OnboardingRedirect
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.databinding.FragmentRegisterBinding
import app.di.OnboardingComponent
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.error.navigateToAction
import app.banking.benefits.clearUserSession
import app.network.error.ApiError
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.SessionExpiredError as SessionExpireError
import app.network.error.UnprocessableEntityError
import app.network.error.navigateIfPresent

/**
 * The base class is typed only as ViewBinding, but createBinding always returns a
 * FragmentRegisterBinding, so onViewCreated casts back to that type to reach the pager and tabs.
 */
class RegisterFragment : BaseFragment<ViewBinding>() {

    /**
     * Left uninitialised until onAttach. It is read only inside the viewModels lambda, which does
     * not run until viewModel is first accessed.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, using the factory set in onAttach. Touching viewModel before
     * attach would read the lateinit factory while it is unset and throw
     * UninitializedPropertyAccessException.
     */
    private val viewModel: AuthViewModel by viewModels { factory }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Inflates the layout and fails with the name of the first required view that is missing.
    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The container is still passed so the root receives the container's
        // layout params.
        val view = inflater.inflate(R.layout.fragment_register, container, false)
        // missingId is reassigned just before each lookup. When the nested chain stops early, it
        // therefore holds the ID of the first view that was not found.
        var missingId = R.id.divider
        // The first four lookups only confirm that the view exists. Nothing from them is kept in
        // the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.heartImg
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.heartImg) != null) {
                missingId = R.id.registerDescriptionTv
                if (ViewBindings.findChildViewById<TextView>(view, R.id.registerDescriptionTv) != null) {
                    // The root must be a ScrollView. If it is another type, this cast throws
                    // ClassCastException instead of the missing-view error below, but only once
                    // the first three lookups have passed.
                    val rootView = view as ScrollView
                    missingId = R.id.registerTv
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.registerTv) != null) {
                        missingId = R.id.registerViewPager
                        // The pager is kept because onViewCreated attaches its adapter and tab
                        // mediator to it.
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.registerViewPager)
                        if (viewPager != null) {
                            missingId = R.id.tabLayout
                            // This is the last check in the chain, and the tab layout is kept
                            // along with the pager.
                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                            if (tabLayout != null) {
                                // Returned only when all six views were found. The binding carries
                                // just the root, the pager and the tab layout.
                                return FragmentRegisterBinding(rootView, viewPager, tabLayout)
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. For example, if the first five views exist
        // but the tab layout does not, missingId is R.id.tabLayout, and getResourceName gives its
        // full "package:type/entry" name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // Inflation fails at once rather than handing back a binding with null views.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        // The factory is assigned right after super.onAttach and before any lifecycle step that
        // can read viewModel.
        super.onAttach(context)
        // The host must be OnboardingActivity; otherwise the cast throws ClassCastException at
        // attach time.
        factory = (activity as OnboardingActivity).getOnboardingComponent().viewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are child fragments of this fragment, so the adapter uses childFragmentManager
        // together with this fragment's own lifecycle, not the view's lifecycle.
        val adapter = AuthPagerAdapter(childFragmentManager, lifecycle)
        // The nullable cast lets a null binding skip the pager setup while the observers below
        // still register. A non-null binding of any other type would throw ClassCastException
        // here.
        val registerBinding = binding as FragmentRegisterBinding?
        if (registerBinding != null) {
            val viewPager = registerBinding.registerViewPager
            // The adapter must be set before the mediator is attached, because
            // TabLayoutMediator.attach throws IllegalStateException when the ViewPager2 has no
            // adapter.
            viewPager.adapter = adapter
            // The mediator creates one tab per adapter page and keeps tab selection and page
            // position in step. RegisterTabConfigurator is the strategy called for each tab with
            // its position.
            val tabLayoutMediator = TabLayoutMediator(registerBinding.tabLayout, viewPager,
                RegisterTabConfigurator(this)
            )
            // attach fills the tab layout immediately and registers the listeners that keep it in
            // sync afterwards.
            tabLayoutMediator.attach()
        }

        // The emitted value is ignored: any emission navigates to the register-success action.
        viewModel.verified.observe(viewLifecycleOwner){
            navigateToAction(
                R.id.action_navigate_register_success,
                navController = findNavController()
            )
        }

        // The outer match runs on the error's type. Its three typed branches act only when
        // showDialog is true, and then re-dispatch the same error through an inner match. The
        // outer else has no such gate and goes straight to its inner match. Every inner match has
        // the same arms: session expiry leads to a session clear and a login dialog, and the
        // unprocessable, network and not-found arms each either call onFailure or show a dialog
        // with a fixed string. Any other error shows its own message.
        viewModel.error.observe(viewLifecycleOwner) {
            when (it) {
                is NotFoundError -> {
                    if (!it.showDialog) {
                        it.localizedMessage
                        getString(R.string.status_code, it.code)
                    } else {
                        // This cast assumes the host extends BaseActivity; any other host throws
                        // ClassCastException here. The observer is bound to viewLifecycleOwner, so
                        // it only runs while the view exists.
                        val baseActivity = activity as BaseActivity

                        // The arms are tried in order and the first match wins. Here the error is
                        // a NotFoundError with showDialog true, so unless it also matches an
                        // earlier arm, it lands in the NotFoundError arm, whose else branch shows
                        // the try-again dialog.
                        when (val error: ApiError = it) {
                            is SessionExpireError -> {
                                // The session is cleared on Dispatchers.IO in the activity's
                                // lifecycleScope, so the work is not tied to this fragment's view.
                                // The dialog below is shown without waiting for the clear to
                                // finish.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    baseActivity.clearUserSession()
                                }
                                // The dialog cannot be cancelled, so the Login button, which runs
                                // OnboardingRedirect on the activity, is the only way to dismiss
                                // it.
                                ErrorDialog(
                                    baseActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // When no dialog is wanted, the failure goes to the activity with
                                // a generic message and a status line made by formatting
                                // error.code into R.string.status_code.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.something_went_wrong)
                                    // The dialog text comes from a new UnprocessableEntityError
                                    // built from the localised string, not from the received
                                    // error's own message.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = UnprocessableEntityError(message).localizedMessage
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                // This is the same split as the arm above, but it uses the
                                // internet-error string as the message passed to onFailure.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.internet_error)
                                    // The Close button runs a new NoOpRegistrationListener, and
                                    // the text comes from a NetworkError built around the
                                    // internet-error string.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = NetworkError(message).localizedMessage
                                    ).show()
                                }
                            }
                            is NotFoundError -> {
                                // Unlike the other arms, onFailure here receives the error's own
                                // localizedMessage instead of a fixed string, together with the
                                // formatted status code.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.try_again_error)
                                    // The dialog shows the try-again string wrapped in a new
                                    // NotFoundError, so the server's text is not shown in this
                                    // path.
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = NotFoundError(message).localizedMessage
                                    ).show()
                                }
                            }

                            else -> {
                                // Any ApiError that no earlier arm matched is shown with its own
                                // localizedMessage and a Close button.
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = NoOpRegistrationListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
                is NetworkError -> {
                    if (!it.showDialog) {
                        getString(R.string.internet_error)
                        getString(R.string.status_code, it.code)
                    } else {
                        // The activity is resolved again inside this branch. It carries the same
                        // BaseActivity requirement as in the first branch.
                        val baseActivity = activity as BaseActivity
                        // The error is a NetworkError with showDialog true. Unless it also matches
                        // SessionExpireError or UnprocessableEntityError, which are tested first,
                        // it reaches the NetworkError arm and shows the internet-error dialog.
                        when (val error: ApiError = it) {
                            is SessionExpireError -> {
                                // As in the first branch, the session is cleared in the background
                                // and the login dialog appears straight away.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    baseActivity.clearUserSession()
                                }
                                ErrorDialog(
                                    baseActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // The error has already been split on showDialog by the outer
                                // branch; this arm checks the flag again on the same object.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.something_went_wrong)
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = UnprocessableEntityError(message).localizedMessage
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                // With showDialog already true from the outer check, this arm goes
                                // to its dialog path.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.internet_error)
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = NetworkError(message).localizedMessage
                                    ).show()
                                }
                            }
                            is NotFoundError -> {
                                // onFailure would get the error's own message here, while the
                                // dialog path below uses the fixed try-again string.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.try_again_error)
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = NotFoundError(message).localizedMessage
                                    ).show()
                                }
                            }

                            else -> {
                                // This is the fallback for any other ApiError within this branch.
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = NoOpRegistrationListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
                is UnprocessableEntityError -> {
                    if (!it.showDialog) {
                        getString(R.string.something_went_wrong)
                        getString(R.string.status_code, it.code)
                    } else {
                        // The error is an UnprocessableEntityError with showDialog true. After the
                        // SessionExpireError test, it matches the UnprocessableEntityError arm and
                        // shows the something-went-wrong dialog.
                        val baseActivity = activity as BaseActivity
                        when (val error: ApiError = it) {
                            is SessionExpireError -> {
                                // Session clearing runs on the IO dispatcher in the activity's
                                // scope, as in the other branches.
                                baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    baseActivity.clearUserSession()
                                }
                                ErrorDialog(
                                    baseActivity,
                                    R.string.session_expire,
                                    R.string.session_expire_msg,
                                    R.string.login,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = OnboardingRedirect(baseActivity),
                                    cancelable = false
                                ).show()
                            }
                            is UnprocessableEntityError -> {
                                // This arm follows the same pattern: onFailure with the generic
                                // message, or a dialog wrapping that message.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.something_went_wrong),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.something_went_wrong)
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = UnprocessableEntityError(message).localizedMessage
                                    ).show()
                                }
                            }
                            is NetworkError -> {
                                // This is the network-error handling again, within the
                                // unprocessable-entity branch.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        baseActivity.getString(R.string.internet_error),
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.internet_error)
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = NetworkError(message).localizedMessage
                                    ).show()
                                }
                            }
                            is NotFoundError -> {
                                // This is the not-found handling again, within the
                                // unprocessable-entity branch.
                                if (!error.showDialog) {
                                    baseActivity.onFailure(
                                        error,
                                        error.localizedMessage,
                                        baseActivity.getString(R.string.status_code, error.code)
                                    )
                                } else {
                                    val message = baseActivity.getString(R.string.try_again_error)
                                    ErrorDialog(
                                        requireContext(),
                                        R.string.error,
                                        positiveButton = R.string.close,
                                        icon = R.drawable.ic_red_cross,
                                        positiveButtonClick = NoOpRegistrationListener(),
                                        message = NotFoundError(message).localizedMessage
                                    ).show()
                                }
                            }

                            else -> {
                                // This is the fallback dialog, showing the error's own localised
                                // text.
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = NoOpRegistrationListener(),
                                    message = error.localizedMessage
                                ).show()
                            }
                        }
                    }
                }
                else -> {
                    // This branch receives every ApiError that is not one of the three types
                    // matched above. It has no outer showDialog gate.
                    val baseActivity = activity as BaseActivity
                    // For example, a SessionExpireError that does not extend the three outer types
                    // arrives here and gets the session clear and the login dialog. Any other
                    // unmatched type falls through to the generic dialog at the end.
                    when (val error: ApiError = it) {
                        is SessionExpireError -> {
                            // The clear runs off the main thread in the activity's scope, and the
                            // login dialog is shown without waiting for it.
                            baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                                baseActivity.clearUserSession()
                            }
                            ErrorDialog(
                                baseActivity,
                                R.string.session_expire,
                                R.string.session_expire_msg,
                                R.string.login,
                                icon = R.drawable.ic_red_cross,
                                positiveButtonClick = OnboardingRedirect(baseActivity),
                                cancelable = false
                            ).show()
                        }
                        is UnprocessableEntityError -> {
                            // This is where showDialog is first checked on this path. When it is
                            // false, the activity's onFailure handles the error instead of a
                            // dialog.
                            if (!error.showDialog) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.something_went_wrong),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                val message = baseActivity.getString(R.string.something_went_wrong)
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = NoOpRegistrationListener(),
                                    message = UnprocessableEntityError(message).localizedMessage
                                ).show()
                            }
                        }
                        is NetworkError -> {
                            // The internet-error string is passed as the message, and error.code
                            // is formatted into the status line.
                            if (!error.showDialog) {
                                baseActivity.onFailure(
                                    error,
                                    baseActivity.getString(R.string.internet_error),
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                val message = baseActivity.getString(R.string.internet_error)
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = NoOpRegistrationListener(),
                                    message = NetworkError(message).localizedMessage
                                ).show()
                            }
                        }
                        is NotFoundError -> {
                            // onFailure receives the error's own localizedMessage. The dialog path
                            // uses the fixed try-again string instead.
                            if (!error.showDialog) {
                                baseActivity.onFailure(
                                    error,
                                    error.localizedMessage,
                                    baseActivity.getString(R.string.status_code, error.code)
                                )
                            } else {
                                val message = baseActivity.getString(R.string.try_again_error)
                                ErrorDialog(
                                    requireContext(),
                                    R.string.error,
                                    positiveButton = R.string.close,
                                    icon = R.drawable.ic_red_cross,
                                    positiveButtonClick = NoOpRegistrationListener(),
                                    message = NotFoundError(message).localizedMessage
                                ).show()
                            }
                        }
                        else -> {
                            // This is the final fallback: a Close-only dialog titled
                            // R.string.error, showing whatever localizedMessage the error carries.
                            ErrorDialog(
                                requireContext(),
                                R.string.error,
                                positiveButton = R.string.close,
                                icon = R.drawable.ic_red_cross,
                                positiveButtonClick = NoOpRegistrationListener(),
                                message = error.localizedMessage
                            ).show()
                        }
                    }
                }
            }
        }

        // Each emission builds an ActionNavigateOtp from the value's countryCode, phoneNumber,
        // otpCode and comingFromLogin, in that positional order, and hands it to the
        // navigateIfPresent extension on this fragment's NavController.
        viewModel.navigation.observe(viewLifecycleOwner) {
            findNavController().navigateIfPresent(
                ActionNavigateOtp(
                    it.countryCode,
                    it.phoneNumber,
                    it.otpCode,
                    it.comingFromLogin
                )
            )
        }


    }


}
