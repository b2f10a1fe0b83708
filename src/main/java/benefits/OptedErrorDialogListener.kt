package benefits

/** The opted list's error dialog listener: the dialog only closes, nothing follows. */
typealias OptedErrorDialogListener = app.banking.benefits.NoOpDialogListener2
