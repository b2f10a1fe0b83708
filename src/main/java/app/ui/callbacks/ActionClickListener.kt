/*
 * Routes a click to one of four screens picked by the integer kind, casting the untyped target to
 * the class that kind expects. Whoever builds the listener must pair kind and target correctly, or
 * the cast throws when the view is clicked.
 */
package app.ui.callbacks

import android.view.View
import app.dialogs.CountryCodeDialog
import app.dalvarex.forms.CountryPhoneCodeHandler
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallThumbnailActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import com.pelnora.melvovan.ui.onboarding.onboarding_slider.SliderPagerAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CallThumbnailActivity
                // Sends true before finish, so the response goes out while the activity is still
                // alive.
                activity.sendCallResponse(true)
                activity.finish()
            }
            1 -> {
                val fragment = target as ShiftRequestsFragment
                fragment.onActionClick()
            }
            2 -> {
                val adapter = target as SliderPagerAdapter
                adapter.onboardingListener.onButtonClick()
            }
            else -> {
                // Any kind outside 0 to 2 lands here, and the dialog's selection handler keeps a
                // reference to the fragment.
                val fragment = target as PreScreeningFormFragment
                CountryCodeDialog().apply {
                    onCountrySelected = CountryPhoneCodeHandler(fragment)
                }.show(fragment.childFragmentManager, "COUNTRY_CODE")
            }
        }
    }
}
