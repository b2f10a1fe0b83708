/*
 * Kind 0 ends the video call room, if there is one, and rebuilds the call controls. Any other kind
 * navigates from the onboarding slider to the phone sign-in and sign-up screen.
 */
package app.ui.callbacks

import android.view.View
import app.ui.navigation.navigateToAction
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity
import com.pelnora.melvovan.ui.onboarding.onboarding_slider.SliderFragment

class RoomClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as VideoDalvarexActivity
                // room is assigned when the token arrives; if it was never set, the disconnect is
                // skipped but the controls are still set up.
                activity.room?.disconnect()
                activity.setupControls()
            }
            else -> {
                val fragment = target as SliderFragment
                navigateToAction(
                    R.id.navigateToSignInSignUpWithPhoneFragment,
                    fragment.findNavController(),
                )
            }
        }
    }
}
