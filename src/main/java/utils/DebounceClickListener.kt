package utils

import android.os.SystemClock
import android.view.View

/** Passes a click on only when intervalMillis have passed since the last one it passed (no double submits). */
class DebounceClickListener(private val intervalMillis: Long, private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClickMillis = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickMillis != 0L && now - lastClickMillis < intervalMillis) return
        lastClickMillis = now
        listener.onClick(v)
    }
}
