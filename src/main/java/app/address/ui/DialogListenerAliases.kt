package app.address.ui

/** Error dialogs of the map picker whose buttons only close them. */
typealias RetryClickListener = app.dialogs.CloseDialogListener
