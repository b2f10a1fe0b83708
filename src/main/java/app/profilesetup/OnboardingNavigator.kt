/*
 * On invocation, starts OnboardingActivity from the profile setup activity and then finishes that
 * activity, removing it from the back stack.
 */
package app.profilesetup

import android.content.Intent
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

class OnboardingNavigator(private val activity: UserProfileSetUpActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
        activity.finish()
    }
}
