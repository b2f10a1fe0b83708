package app.chat2

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R

/**
 * Ties the positive button's enabled state to the password field and colors it.
 */
class DialogShowListener(
    val dialog: AlertDialog,
    val passwordEditText: EditText,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Buttons exist only once the dialog is shown, which is why this runs in onShow.
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        passwordEditText.addTextChangedListener(ButtonEnableWatcher(button))
        button.setTextColor(ContextCompat.getColor(dialog.context, R.color.colorAccent))
    }
}
