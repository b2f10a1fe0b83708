package cymevio

/** The request-details screen's navigation arguments. */
typealias RequestDetailsArgs = app.listeners4.RequestDetailsArgs

/** The error dialog's dismiss action: the dialog closes itself, nothing else follows. */
typealias ErrorDialogDismissAction = app.dialogs.CloseDialogListener

/**
 * The reapply button of a rejected request: FragmentClickListener3 of type 0 sends the request's
 * punches again (SubmitRequestCoroutine, ApiService.updateProfile).
 */
typealias ReapplyClickListener = app.listeners4.FragmentClickListener3
