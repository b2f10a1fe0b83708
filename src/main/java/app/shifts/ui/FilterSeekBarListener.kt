/*
 * Copies each seek bar progress change into the activity's thumb drawable and its filter distance,
 * while touch start and stop do nothing.
 */
package app.shifts.ui

import android.widget.SeekBar
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

class FilterSeekBarListener(private val activity: FilterActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        seekBar.thumb = activity.createThumbDrawable(progress)
        // This is skipped when filter is null, and it also runs for changes not made by the user,
        // since fromUser is never checked.
        activity.filter?.distance = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}


    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
