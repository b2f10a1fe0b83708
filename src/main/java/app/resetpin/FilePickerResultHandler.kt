package app.resetpin

/** The reset-PIN error dialogs' listener: its buttons only close the dialog. */
typealias FilePickerResultHandler = app.banking.handlers.EmptyCallback
