package app.profilesetup

/** The wizard's error dialogs whose buttons only close them (app.dialogs.CloseDialogListener). */
typealias CloseDialogListener = app.dialogs.CloseDialogListener
typealias DismissListener = app.dialogs.CloseDialogListener
typealias DismissClickHandler = app.dialogs.CloseDialogListener
typealias SelectTitlesDialogCallback = app.dialogs.CloseDialogListener
