/*
 * Hosts the profile setup navigation flow and shows errors from the profile view model as dialogs.
 * onCreate builds a ProfileSetupComponent from the app component and injects the activity before
 * super.onCreate. It then inflates the layout and updates the shared toolbar's back button, title
 * and skip button whenever the nav controller changes destination. Back and skip clicks go to
 * handler objects that receive the nav controller. Events from the view model's navigationEvent
 * are matched by error type, and an expired session gets a dialog that leads to onboarding.
 */
package com.pelnora.melvovan.ui.profile_setup

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.ui.base.BaseActivity
import app.ui.base.OnboardingRedirect
import com.melvovan.nurseapp.R
import app.databinding.ActivityProfileSetupBinding
import app.di.ProfileSetupComponent
import app.dialogs.ErrorDialog
import app.network.error.NetworkError
import app.network.error.NotFoundError
import app.network.error.UnauthorizedError
import app.network.error.UnprocessableEntityError
import handlers.BackClickHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.error.findNavController
import app.profile.ProfileViewModel
import setup.SkipClickHandler

class ProfileSetupActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityProfileSetupBinding

    /**
     * The view model is created lazily on first access using the injected factory, so nothing may
     * touch it before inject runs in onCreate.
     */
    private val viewModel: ProfileViewModel by viewModels {
        factory
    }

    /**
     * Renaming the generated getter stops it from clashing on the JVM with the explicit
     * getProfileSetupComponent function, which has the same signature.
     */
    @get:JvmName("profileSetupComponentProperty")
    lateinit var profileSetupComponent: ProfileSetupComponent
    fun getProfileSetupComponent(): ProfileSetupComponent = profileSetupComponent

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the pop animations for the closing transition are
        // applied.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the factory and component are already set
        // when super.onCreate recreates any restored fragments.
        profileSetupComponent =
            getAppComponent().profileSetupComponentFactory().create()

        profileSetupComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityProfileSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = findNavController()
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val toolbarBinding = binding.include
            // Destinations other than these three leave the back button and title as they were set
            // for the previous destination.
            when (navController.currentDestination?.id) {
                R.id.personalDetailsFragment -> {
                    toolbarBinding.backButton.visibility = View.GONE
                    toolbarBinding.titleText.text = destination.label
                }
                R.id.dalvarexFragment,
                R.id.addressFragment -> {
                    toolbarBinding.backButton.visibility = View.VISIBLE
                    toolbarBinding.titleText.text = destination.label
                }
            }
            // Skip is hidden on the personal details and address steps
            toolbarBinding.skip.isGone =
                navController.currentDestination?.id == R.id.personalDetailsFragment || navController.currentDestination?.id == R.id.addressFragment
        }
        binding.include.backButton.setOnClickListener(BackClickHandler(navController, 2))
        binding.include.skip.setOnClickListener(SkipClickHandler(navController, this))
        viewModel.navigationEvent.observe(this) { event ->
            when (event) {
                is UnauthorizedError -> {
                    // loadUser runs on the IO dispatcher within lifecycleScope, so it is cancelled
                    // if the activity is destroyed. The dialog below is shown at once and does not
                    // wait for it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadUser()
                    }
                    // With showCancel false, the only action is the login button, which
                    // OnboardingRedirect handles.
                    ErrorDialog(
                        this,
                        R.string.session_expire,
                        R.string.session_expire_msg,
                        R.string.login,
                        iconRes = R.drawable.ic_red_cross,
                        listener = OnboardingRedirect(this),
                        showCancel = false
                    ).show()
                }

                is UnprocessableEntityError -> {
                    if (!event.showLocalized) {
                        getString(R.string.something_went_wrong)
                        getString(R.string.status_code, event.code)
                    } else {
                        // The dialog shows a generic message wrapped in a new error, not the
                        // message carried by the event.
                        createDialog(UnprocessableEntityError(getString(R.string.something_went_wrong)).localizedMessage)
                    }
                }

                is NetworkError -> {
                    if (!event.showLocalized) {
                        getString(R.string.internet_error)
                        getString(R.string.status_code, event.code)
                    } else {
                        createDialog(NetworkError(getString(R.string.internet_error)).localizedMessage)
                    }
                }

                is NotFoundError -> {
                    if (!event.showLocalized) {
                        event.localizedMessage
                        getString(R.string.status_code, event.code)
                    } else {
                        // The dialog uses the try-again text rather than the event's own
                        // localizedMessage.
                        createDialog(NotFoundError(getString(R.string.try_again_error)).localizedMessage)
                    }
                }

                else -> {
                    // Any other event shows its own localizedMessage, which may be null and then
                    // reaches the dialog body as null.
                    createDialog(event.localizedMessage)
                }
            }
        }
    }

    /**
     * Closing the dialog only dismisses it, because the no-op listener ignores both confirm and
     * dismiss.
     */
    private fun createDialog(localizedMessage: String?) {
        ErrorDialog(
            this,
            R.string.error,
            buttonText = R.string.close,
            iconRes = R.drawable.ic_red_cross,
            listener = NoOpDialogCallback(),
            body = localizedMessage
        ).show()
    }
}
