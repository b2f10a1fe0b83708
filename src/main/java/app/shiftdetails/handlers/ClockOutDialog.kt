package app.shiftdetails.handlers

import android.app.AlertDialog
import android.content.Context

/**
 * Shown after clocking out: the server's message and the hours worked. Closing it leaves the
 * details screen (ClockOutListener.onNavigateBack).
 */
class ClockOutDialog(
    private val context: Context,
    private val totalHours: String,
    private val message: String,
    private val listener: ClockOutListener
) {
    interface ClockOutListener {
        fun onNavigateBack()
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(message)
            .setMessage(totalHours)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onNavigateBack() }
            .show()
    }
}
