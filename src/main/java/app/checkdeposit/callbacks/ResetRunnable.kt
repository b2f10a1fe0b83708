package app.checkdeposit.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.databinding.ScanCheckBinding

/**
 * The shutter flash after a capture: the scanner turns white for a moment, then its foreground is
 * reset so the preview shows again.
 */
class ResetRunnable(private val binding: ScanCheckBinding) : Runnable {
    override fun run() {
        binding.rootLayout.foreground = ColorDrawable(Color.WHITE)
        binding.rootLayout.postDelayed({ binding.rootLayout.foreground = null }, 50)
    }
}
