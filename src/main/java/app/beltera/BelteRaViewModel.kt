package app.beltera

/** The off-schedule sheet's view model (departments of the unassigned shifts) under the name the sheet uses. */
typealias BelteRaViewModel = ShiftViewModel
