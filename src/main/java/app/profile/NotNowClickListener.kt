package app.profile

import android.content.DialogInterface

/** "Not now" on the go-to-settings prompt: just closes the dialog. */
class NotNowClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
