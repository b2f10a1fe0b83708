package app.home.actions

/** The home screen's way to the shift details: the shared directions to ShiftDetailsActivity. */
typealias ActionNavigateToShiftDetails = app.shifts.ui.ShiftDetailsAction
