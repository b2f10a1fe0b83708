package benefits

/** The plan-details error dialog's listener: the dialog only closes, nothing follows. */
typealias NoOpDialogListener = app.banking.benefits.NoOpDialogListener
