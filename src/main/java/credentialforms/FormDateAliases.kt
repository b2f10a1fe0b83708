package credentialforms

// The care-provider form's date picker parts, under the names the shared click listener uses.

/** Writes the picked date text into the form's date field. */
typealias FormDateSetter = app.dalvarex.forms.DateSelectionHandler

/** Turns the picked epoch millis into "d MMM yyyy" text for the setter. */
typealias FormDateSelectionHandler = app.dalvarex.forms.HipaaDateSelectedCallback

/** Hands the picker's confirmed selection to the selection handler. */
typealias FormDatePositiveListener = app.dalvarex.forms.HipaaDatePickerResultListener
