package app.profile.image

import android.content.DialogInterface

/** Dialog button that only closes the dialog. */
class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
