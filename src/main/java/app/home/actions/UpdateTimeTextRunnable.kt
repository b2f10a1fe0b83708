/*
 * Writes a formatted time into an active shift card's timerText. It uses formatDurationHms when
 * useDate is true and formatHoursMinutes otherwise, then colors part of the result.
 */
package app.home.actions

import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import app.network.error.createColoredText
import app.network.error.formatDurationHms
import app.network.error.formatHoursMinutes

internal class UpdateTimeTextRunnable(private val useDate: Boolean, private val timeMillis: Long, private val holder: MyShiftsAdapter.ActiveShiftViewHolder, private val adapter: MyShiftsAdapter) : Runnable {
    override fun run() {
        val holder = holder
        val adapter = adapter
        val useDate = useDate
        val timeMillis = timeMillis
        val full = if (useDate) {
            timeMillis.formatDurationHms()
        } else {
            timeMillis.formatHoursMinutes()
        }
        // Characters from index 3 to the end of the string get colorPrimaryVariant, and the first
        // three characters keep their default color.
        holder.binding.timerText.text = full.createColoredText(
            startIndex = 3, endIndex = full.length,
            color = ContextCompat.getColor(adapter.context, R.color.colorPrimaryVariant),
        )
    }
}
