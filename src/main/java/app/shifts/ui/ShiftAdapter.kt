package app.shifts.ui

/** The shift tabs' list adapter under the name the tabs use. */
typealias ShiftAdapter = ShiftsAdapter
