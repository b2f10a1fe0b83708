package app.address.handlers

/** Error dialogs of the address picker whose buttons only close them. */
typealias CloseDialogListener = app.dialogs.CloseDialogListener
