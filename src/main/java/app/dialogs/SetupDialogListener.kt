package app.dialogs

/**
 * Answer to a [QuestionDialog]: onConfirm for the positive button, onCancel for the negative
 * one. Screens that name the answers onRetry / onClose / onDismiss override those instead; the
 * defaults of onConfirm and onCancel pass on to them.
 */
interface SetupDialogListener {
    fun onConfirm() = onRetry()
    fun onCancel() {
        onClose()
        onDismiss()
    }
    fun onRetry() {}
    fun onClose() {}
    fun onDismiss() {}
}
