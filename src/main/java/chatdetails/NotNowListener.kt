package chatdetails

import android.content.DialogInterface

/** The "Not now" button of the settings dialog: closes the dialog and leaves access as it is. */
class NotNowListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
