package app.home.actions

/** The home screen's shift view model, under the name the reimbursement screens' map lists it by. */
typealias HomeShiftViewModel = ShiftViewModel
