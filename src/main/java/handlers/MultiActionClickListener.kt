package handlers

/** The calendar icon's click listener, under the package the shifts screen imports it from. */
typealias MultiActionClickListener = app.banking.handlers.MultiActionClickListener
