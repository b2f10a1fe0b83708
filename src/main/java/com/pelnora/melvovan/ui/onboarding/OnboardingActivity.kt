/*
 * Runs the onboarding and login navigation flow and owns the onboarding dependency component that
 * its fragments take their factories from. onCreate builds and injects the component, then
 * inflates the login graph and picks its start destination from a stored preference. A destination
 * listener restores a white window background once the user leaves the registration success
 * screen. openMainActivity hands off to the main screen and closes this activity.
 */
package com.pelnora.melvovan.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import com.melvovan.nurseapp.R
import app.databinding.ActivityOnboardingBinding
import app.ui.base.BaseActivity
import com.pelnora.melvovan.ui.main.MainActivity
import app.di.OnboardingComponent
import navigation.findNavController

class OnboardingActivity : BaseActivity() {

    lateinit var binding: ActivityOnboardingBinding

    lateinit var onboardingComponent: OnboardingComponent

    private var registrationSuccessShown = false

    override fun finish() {
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_Home_Onboarding)
        val applicationComponent = getAppComponent()
        // The component is built and injected before super.onCreate because fragments restored
        // there, such as ForgetPasswordFragment in onAttach, read onboardingComponent at once.
        onboardingComponent = applicationComponent.onboardingComponent().create()
        onboardingComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController()
        val navGraph = navController.navInflater.inflate(R.navigation.login_nav)

        // A missing key counts as true, so a fresh install starts at the slider; otherwise the
        // graph keeps the start destination it declares.
        if (getUserPreferences().sharedPreferences.getBoolean("show_onboarding", true)) {
            navGraph.setStartDestination(R.id.sliderFragment)
        }

        navController.setGraph(navGraph, null)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.registrationSuccessFragment) {
                if (!registrationSuccessShown) {
                    registrationSuccessShown = true
                }
            } else {
                // If we are leaving registration success, reset
                if (registrationSuccessShown) {
                    registrationSuccessShown = false
                    // Ensure window background is reset
                    window.setBackgroundDrawableResource(android.R.color.white)
                }
            }
        }
    }

    /** The onboarding component, under the name some fragments ask for it. */
    fun activityComponent(): OnboardingComponent = onboardingComponent

    val component: OnboardingComponent get() = onboardingComponent

    /**
     * Renamed on the JVM so it does not clash with the getter generated for the
     * onboardingComponent property.
     */
    @JvmName("onboardingComponentForFragments")
    fun getOnboardingComponent(): OnboardingComponent = onboardingComponent

    fun openMainActivity(isCredentialCompleted: Boolean = true) {
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("is_credential_completed", isCredentialCompleted)
        )
        // Finishing removes onboarding from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
