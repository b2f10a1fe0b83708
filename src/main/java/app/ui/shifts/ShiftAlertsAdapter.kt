package app.ui.shifts

/** The my-shifts list, which shows the on-going shift alert row, under the name the alert click uses. */
typealias ShiftAlertsAdapter = app.home.actions.MyShiftsAdapter
