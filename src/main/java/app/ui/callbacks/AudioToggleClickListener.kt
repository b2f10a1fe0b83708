/*
 * Flips the local audio track on each click and updates the mic button icon to match.
 */
package app.ui.callbacks

import android.view.View
import app.databinding.VideoDalvarexBinding
import app.network.error.getDrawableCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity

class AudioToggleClickListener(private val activity: VideoDalvarexActivity, private val binding: VideoDalvarexBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click does nothing while the activity has no local audio track.
        activity.localAudioTrack?.let { track ->
            val enabled = !track.isEnabled
            track.enable(enabled)
            // The icon reflects the state just set, so a newly enabled track shows ic_enable_mic.
            val icon = getDrawableCompat(activity,
                if (enabled) R.drawable.ic_enable_mic
                else R.drawable.ic_disable_mic
            )

            binding.toggleMicButton.setImageDrawable(icon)
        }
    }
}
