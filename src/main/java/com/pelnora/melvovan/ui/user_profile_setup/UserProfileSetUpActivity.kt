/*
 * Hosts the profile setup wizard. It builds the navigation graph, picks the start step from intent
 * extras and nav args, and copies those values into the shared OnboardingViewModel. A destination
 * listener then sets the top-bar buttons and registers one back callback per step, so the system
 * back button and the navigate button, which sends a back press, both lead to the previous step.
 * Dialog, loading, retry and error events from the view model go to their observers.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs

import app.ui.base.BaseActivity

import com.melvovan.nurseapp.R

import app.databinding.ActivityUserProfileSetUpBinding

import app.dashboard.UserProfileSetupComponent

import app.dialogs.ProgressDialog

import helpers.MessageHelper

import javax.inject.Inject

import app.profilesetup.LoadingObserver
import app.profilesetup.OnboardingNavigator
import app.profilesetup.OnboardingViewModel
import app.profilesetup.ShowVersionUpdateDialog
import app.profilesetup.UserProfileSetUpActivityArgs
import app.listeners3.ClearFormClickListener
import app.ui.listeners.ActionClickListener


class UserProfileSetUpActivity : BaseActivity() {

    private val navArgs: UserProfileSetUpActivityArgs by navArgs()

    lateinit var userProfileSetupComponent: UserProfileSetupComponent
        private set
    lateinit var binding: ActivityUserProfileSetUpBinding
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: OnboardingViewModel by viewModels { factory }

    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is created and injected before super.onCreate, so factory is already set
        // if a fragment restored there asks for the view model.
        userProfileSetupComponent = appComponent.userProfileSetupComponent().create()
        userProfileSetupComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileSetUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each extra is stored in the view model flag shown; profile_update and update_email then
        // decide the start step below.
        intent?.let {
            with(viewModel) {
                isNameValid = it.getBooleanExtra("profile_update", false)
                isDateValid = it.getBooleanExtra("update_email", false)
                isGenderValid = it.getBooleanExtra("for_all_linked_account", false)
                pendingKey = it.getStringExtra("profile_id")
                isAddressValid = it.getBooleanExtra("is_invited_nurse", false)
            }
        }
        val navController = MessageHelper.navController(this)
        val navGraph = navController.navInflater.inflate(R.navigation.user_profile_setup_nav)
        // Worked cases: with profile_update and update_email both true, the wizard opens at the
        // email step. With profile_update false and profileSetupStep "3", it opens at the gender
        // step. Any step string not listed falls back to the first-name step.
        val startDestination: Int = when {
            viewModel.isNameValid -> {
                if (viewModel.isDateValid) R.id.addEmailAddressFragment else R.id.addPhoneNumberFragment
            }
            else -> {
                when (navArgs.profileSetupStep) {
                    "0" -> R.id.firstNameFragment
                    "1" -> R.id.lastNameFragment
                    "2" -> R.id.setBirthDateFragment
                    "3" -> R.id.setGenderFragment
                    "4" -> R.id.selectCategoryFragment
                    "6" -> R.id.addProfileImageFragment
                    "5" -> R.id.selectTitlesFragment
                    "8", "9" -> R.id.addAddressFragment
                    "7" -> R.id.addEmailAddressFragment
                    else -> R.id.firstNameFragment
                }
            }
        }
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, null)
        // This runs after the intent extras are read, so the isInvitedNurse nav arg replaces the
        // is_invited_nurse extra value.
        navArgs.let { plArgs ->
            viewModel.personalInfo = plArgs.personalInfo
            viewModel.isAddressValid = plArgs.isInvitedNurse
        }
        with(binding) {
            navController.addOnDestinationChangedListener { _, destination, _ ->
                // Each step registers a back handler leading to the previous step
                backCallback?.remove()
                backCallback = null
                when (destination.id) {
                    R.id.firstNameFragment -> {
                        include.navigateBtn.isVisible = false
                        include.exitBtn.isVisible = true
                        include.exitBtn.setOnClickListener {
                            viewModel.showClearFormDialog()
                        }
                    }

                    R.id.lastNameFragment -> {
                        include.navigateBtn.isVisible = true
                        include.exitBtn.isVisible = false
                        navigateTo(R.id.firstNameFragment)
                    }

                    R.id.setBirthDateFragment -> {
                        navigateTo(R.id.lastNameFragment)
                    }

                    R.id.setGenderFragment -> {
                        navigateTo(R.id.setBirthDateFragment)
                    }

                    R.id.selectCategoryFragment -> {
                        navigateTo(R.id.setGenderFragment)
                    }

                    R.id.selectTitlesFragment -> {
                        navigateTo(R.id.selectCategoryFragment)
                    }
                    R.id.addProfileImageFragment -> {
                        navigateTo(R.id.selectTitlesFragment)
                    }
                    R.id.addAddressFragment -> {
                        // backToEmailAddress is used up here: it sends back to the email step
                        // once, and later visits go back to the profile image step.
                        if (viewModel.backToEmailAddress) {
                            navigateTo(R.id.addEmailAddressFragment)
                            viewModel.backToEmailAddress = false
                        } else {
                            navigateTo(R.id.addProfileImageFragment)
                        }
                    }

                    R.id.addEmailAddressFragment, R.id.addPhoneNumberFragment -> {
                        // When profile_update was set, the wizard started at this step, so the
                        // navigate button finishes the activity and no back callback is
                        // registered.
                        if (viewModel.isNameValid)
                            include.navigateBtn.setOnClickListener { finish() }
                        else
                            navigateTo(R.id.addProfileImageFragment)
                    }
                }
                // These lines run after the branch and set the final visibility, overriding the
                // values set inside it. Exit shows only on the first-name step, navigate
                // everywhere except that step and the thank-you step, and logout everywhere except
                // password setup.
                include.exitBtn.isVisible = destination.id == R.id.firstNameFragment
                include.navigateBtn.isVisible = destination.id != R.id.firstNameFragment && (
                        destination.id != R.id.thankYouFragment)
                include.logoutBtn.isVisible = destination.id != R.id.setUpPasswordFragment
            }
        }

        // The navigate button sends a back press, which the callback registered for the current
        // step handles.
        binding.include.navigateBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.include.exitBtn.setOnClickListener {
            viewModel.showClearFormDialog()
        }
        binding.include.logoutBtn.setOnClickListener {
            viewModel.showLogOutDialog()
        }
        // Each observer is built with this activity and receives the loading, retry and error
        // states that the view model posts.
        viewModel.onboardingCompletedState.observe(this, LoadingObserver(this))

        viewModel.retryEvent.observe(this, OnboardingNavigator(this))

        viewModel.errorEvent.observe(this, ShowVersionUpdateDialog(this))
        // Exit closes the wizard; logout asks first (ProfileSetUpDialogCallback logs out on confirm).
        viewModel.clearFormDialogEvent.observe(this) { ClearFormClickListener(this, 1).onClick(binding.include.exitBtn) }
        viewModel.logOutDialogEvent.observe(this) { ActionClickListener(this, 1).onClick(binding.include.logoutBtn) }
        progressDialog = ProgressDialog(this)
    }

    /** Called as a name step attaches: focus left on the previous step's field is dropped. */
    fun onFragmentAttached() {
        currentFocus?.clearFocus()
    }

    private fun navigateTo(id: Int) {
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed. The stored reference lets the destination
        // listener remove it at the next step. The lambda looks up the nav controller only when it
        // fires.
        backCallback = onBackPressedDispatcher.addCallback(this) {
            MessageHelper.navController(this@UserProfileSetUpActivity).navigate(id)
        }
    }
}
