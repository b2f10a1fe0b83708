package app.calendar.model

/** The CalendarView library's month model, under the package the week-header binder imports. */
typealias CalendarMonth = com.kizitonwose.calendarview.model.CalendarMonth
