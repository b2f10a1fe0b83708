package app.shifts.ui

/** The browse tab (date strip and calendar) under the name its date handlers use. */
typealias CalendarFragment = BrowseFragment
