/*
 * Flips the local video track on each click, swaps the camera button icon, and shows a placeholder
 * while video is off.
 */
package app.ui.callbacks

import android.view.View
import app.databinding.VideoDalvarexBinding
import app.network.error.getDrawableCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity

class VideoToggleClickListener(private val activity: VideoDalvarexActivity, private val binding: VideoDalvarexBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.localVideoTrack?.let { track ->
            val enabled = track.isEnabled
            track.enable(enabled.not())
            val icon = getDrawableCompat(activity,
                if (enabled.not()) R.drawable.ic_enable_video
                else R.drawable.ic_disable_video
            )

            binding.toggleVideoButton.setImageDrawable(icon)
            binding.myVideoPlaceholder.visibility = when (enabled) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
