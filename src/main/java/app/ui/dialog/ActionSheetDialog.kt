package app.ui.dialog

/** The question dialog (listener told onDismiss on close), under the name the filter's click handler gives it. */
typealias ActionSheetDialog = app.dialogs.QuestionDialog
