package app.dialogs

/**
 * Answer to a [QuestionDialog]: onConfirm for the positive button, onCancel for the negative one.
 */
interface SetupDialogListener {
    fun onConfirm()
    fun onCancel()
}
