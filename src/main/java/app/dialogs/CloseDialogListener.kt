package app.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Listener of a dialog whose buttons only close it: the dialog dismisses itself, so none of the
 * answers needs more. Given a context it also shows such a dialog itself (title, message and
 * icon, one button) and passes the answer on to [listener].
 */
class CloseDialogListener(
    context: Context? = null,
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @DrawableRes icon: Int? = null,
    val listener: Callback? = null
) : ErrorDialog.DialogListener {

    /** Answer of the dialog this listener shows. */
    interface Callback : ErrorDialog.DialogListener

    private val dialog = context?.let { ErrorDialog(it, title, message, icon = icon, listener = listener) }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
