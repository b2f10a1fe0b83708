package app.ui.helpers

import app.dialogs.SetupDialogListener

/** The dialog's negative answer, under the name the click listener calls it by. */
internal fun SetupDialogListener.onNegativeClick() = onCancel()
