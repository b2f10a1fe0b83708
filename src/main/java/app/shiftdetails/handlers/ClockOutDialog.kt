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
    val listener: ClockOutListener
) {
    interface ClockOutListener {
        fun onNavigateBack()
        /** The dialog's confirm, as a close button reports it. */
        fun onConfirm() = onNavigateBack()
    }

    private var shown: AlertDialog? = null

    fun dismiss() {
        shown?.dismiss()
    }

    fun show() {
        shown = AlertDialog.Builder(context)
            .setTitle(message)
            .setMessage(totalHours)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onNavigateBack() }
            .show()
    }
}
