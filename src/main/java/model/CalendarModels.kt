package model

// The CalendarView library's day and month models, under the package the calendar binders import.
typealias CalendarDay = com.kizitonwose.calendarview.model.CalendarDay
typealias CalendarMonth = com.kizitonwose.calendarview.model.CalendarMonth
