package dialog

/** The app's message dialog (icon, title, message, one button), as the missed-punch editor names it. */
typealias MessageDialog = app.dialogs.ErrorDialog
