package app.ui.dialog

/** The app's error/message dialog, under the name the change-enrolment error handler builds it by. */
typealias AppDialog = app.dialogs.ErrorDialog
