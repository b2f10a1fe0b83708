/*
 * Reacts to a logout event, which carries no data. It first cancels scheduled live notifications
 * through the worker's scheduler, then opens OnboardingActivity from the account fragment.
 */
package account

import com.pelnora.melvovan.ui.main.account.AccountFragment
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class LogoutObserver(private val fragment: AccountFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        LiveNotificationWorker.NotificationScheduler.cancel(fragment.requireContext())
        fragment.launchActivity(OnboardingActivity::class.java, emptyList(), emptyList(), true)
    }
}
