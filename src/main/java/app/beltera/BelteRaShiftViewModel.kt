package app.beltera

/** The off-schedule shifts' view model, under the name the reimbursement screens' map lists it by. */
typealias BelteRaShiftViewModel = ShiftViewModel
