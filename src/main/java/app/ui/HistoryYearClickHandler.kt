package app.ui

/** The leave history's year header listener: ActionClickListener of type 0 opens the year picker. */
typealias HistoryYearClickHandler = ActionClickListener
