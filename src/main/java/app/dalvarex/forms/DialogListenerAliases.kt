package app.dalvarex.forms

/** Error dialogs of the compliance forms whose buttons only close them. */
typealias CloseDialogListener = app.dialogs.CloseDialogListener
