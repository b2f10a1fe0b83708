/*
 * Shows a list of profiles to choose from, and can be hosted by either OnboardingActivity or
 * MainActivity. onAttach takes the view-model factory from whichever of the two hosts it, and the
 * AuthViewModel is shared at activity scope, so its state outlives this fragment. onViewCreated
 * connects each of the view model's LiveData streams to an observer class and each toolbar control
 * to a listener, passing the fragment so they can call back into it. onResume starts the version
 * check and the profile load, and onStop resets the result streams. showErrorState replaces the
 * content with a composed error screen whose retry button runs the error's own retry.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.auth.AuthResponseHandler
import app.auth.AuthViewModel
import app.auth.LogoutObserver
import app.auth.MultipleProfileErrorHandler
import app.auth.MultipleProfileFragmentArgs
import app.auth.NoOpDialogCallback
import app.auth.OnboardingStepNavigator
import app.auth.OnboardingVisibilityObserver
import app.auth.ProfileLoadingObserver
import app.auth.ProfileRefreshListener
import app.auth.ProfilesListObserver
import app.auth.VersionUpdateDialogHandler
import app.banking.debitcard.DetailsClickListener
import app.databinding.FragmentMultipleProfileBinding
import app.listeners4.RequestClickListener
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import account.ActionClickListener
import account.NavigationClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultipleProfileFragment : BaseFragment<FragmentMultipleProfileBinding>() {

    lateinit var adapter: MultipleProfileAdapter
    /**
     * The delegate resolves lazily, so viewModel must not be read before onAttach has set
     * viewModelFactory. Values set here, such as refreshRequested and selectedProfile, live as
     * long as the host activity.
     */
    val viewModel: AuthViewModel by activityViewModels { viewModelFactory }
    private val sharedViewModel: MultipleProfileFragmentArgs by navArgs<MultipleProfileFragmentArgs>()
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only these two hosts are handled, and one of them must assign viewModelFactory before
        // viewModel is first read.
        when (context) {
            is OnboardingActivity -> {
                viewModelFactory =
                    (requireActivity() as OnboardingActivity).onboardingComponent.createFactory()
            }
            is MainActivity -> {
                viewModelFactory =
                    (requireActivity() as MainActivity).homeComponent.createServiceMap()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is reset when the fragment itself is destroyed, not only its view, so the
        // coloured filter icon does not carry over to the next instance that shares the
        // activity-scoped model.
        getViewModel().refreshRequested = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentMultipleProfileBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // The version check runs on the IO dispatcher in the view model's scope, so it is not
        // cancelled when this fragment stops.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.checkAppVersion()
        }
        // Profiles are reloaded on every resume, including when the user comes back from another
        // screen.
        getViewModel().loadProfiles()
        // The filter icon shows refreshRequested: ic_filter_colored while it is true, ic_filter
        // otherwise.
        binding?.includeToolbar?.filterImg?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), if (getViewModel().refreshRequested) {
                R.drawable.ic_filter_colored
            } else R.drawable.ic_filter)
        )
    }

    override fun onStop() {
        super.onStop()
        // These streams belong to the shared view model. Resetting them stops a recreated view's
        // observers from receiving the previous selection or OTP result again as soon as they
        // subscribe. canResend and otpVerified go back to false rather than null.
        getViewModel().profileSelectResult.value = null
        getViewModel().profilesResult.value = null
        getViewModel().canResend.value = false
        getViewModel().otpVerifyResult.value = null
        getViewModel().otpVerified.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.includeToolbar?.toolbarTitle?.text = getString(R.string.hello)
        // The back button is hidden during onboarding and shown under any other host.
        binding?.includeToolbar?.back?.isVisible = requireActivity() !is OnboardingActivity
        binding?.apply {
            // A new adapter is built for each view, and row clicks go to ProfileSelectListener.
            adapter = MultipleProfileAdapter(ProfileSelectListener(this@MultipleProfileFragment)).also { multipleProfileRv.adapter = it }

            // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
            // destroyed even though the view model keeps living.
            getViewModel().loadingStateLive.observe(
                viewLifecycleOwner,
                ProfileLoadingObserver(this, this@MultipleProfileFragment)
            )
            getViewModel().profilesResult.observe(
                viewLifecycleOwner,
                ProfilesListObserver(this, this@MultipleProfileFragment)
            )

            getViewModel().profileSelectResult.observe(
                viewLifecycleOwner,
                AuthResponseHandler(this@MultipleProfileFragment)
            )

            getViewModel().otpVerifyResult.observe(
                viewLifecycleOwner,
                OnboardingStepNavigator(this@MultipleProfileFragment)
            )

            getViewModel().canResend.observe(
                viewLifecycleOwner,
                OnboardingVisibilityObserver(this, this@MultipleProfileFragment)
            )
            getViewModel().otpVerified.observe(
                viewLifecycleOwner,
                LogoutObserver(this@MultipleProfileFragment)
            )

            getViewModel().dialogEvent.observe(
                viewLifecycleOwner,
                MultipleProfileErrorHandler(this@MultipleProfileFragment)
            )

            getViewModel().refreshEvent.observe(
                viewLifecycleOwner,
                VersionUpdateDialogHandler(this@MultipleProfileFragment)
            )
        }

        binding?.apply {
            refreshLv.setOnRefreshListener(ProfileRefreshListener(this, this@MultipleProfileFragment))
            includeToolbar.back.setOnClickListener(
                NavigationClickListener(
                    this@MultipleProfileFragment,
                    3
                )
            )
            includeToolbar.logoutBtn.setOnClickListener(
                ActionClickListener(
                    this@MultipleProfileFragment,
                    4
                )
            )
            includeToolbar.filterImg.setOnClickListener(
                DetailsClickListener(
                    this@MultipleProfileFragment,
                    1
                )
            )
            onboardingLv.setOnClickListener(RequestClickListener(this@MultipleProfileFragment, 3))
        }
    }

    /**
     * A distinct JVM name is needed because the public viewModel property already compiles to a
     * getter named getViewModel.
     */
    @JvmName("viewModelForListeners")
    fun getViewModel() = viewModel

    /** Shows a message in the screen's error dialog. */
    fun showMessage(message: String) = showErrorDialog(this, message)

    companion object {
        // requireContext throws if the fragment is not attached, so this must only be called while
        // it is. The close button uses a callback that does nothing.
        fun showErrorDialog(fragmentActivity: MultipleProfileFragment, error: String) {
            ErrorDialog(
                fragmentActivity.requireContext(),
                R.string.error,
                message = error,
                positiveBtnText = R.string.close,
                listener = NoOpDialogCallback(),
                imageRes = R.drawable.ic_red_cross
            ).show()
        }
    }

    fun showErrorState(
        error: AppError,
        errorMessage: String?,
        title: String?,
    ) {
        // Does nothing when the view, and so the binding, no longer exists. This method only hides
        // onboardingGrp and never shows it again.
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            onboardingGrp.visibility = View.GONE

            // Each call replaces the composed content, so only the latest error is displayed.
            errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    message = errorMessage,
                    onRetryClick = RetryAction(error)
                )
            }
        }
    }
}
