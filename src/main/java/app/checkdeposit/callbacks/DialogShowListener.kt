package app.checkdeposit.callbacks

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R

class DialogShowListener(
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {

    /**
     * Styled on show because AlertDialog buttons exist only after the dialog is shown.
     */
    override fun onShow(dialog: DialogInterface?) {
        // -2 is the negative button and -1 the positive button.
        this.dialog.getButton(-2).setAllCaps(false)
        this.dialog.getButton(-1).setAllCaps(false)
        this.dialog.getButton(-1).setTextColor(
            androidx.core.content.ContextCompat.getColor(
                this.dialog.context,
                R.color.colorAccent
            )
        )
    }
}
