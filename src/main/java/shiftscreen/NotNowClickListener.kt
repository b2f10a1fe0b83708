package shiftscreen

import android.content.DialogInterface

/** "Not now" on the location-settings prompt: just closes it. */
class NotNowClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
