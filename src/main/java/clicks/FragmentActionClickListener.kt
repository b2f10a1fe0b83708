package clicks

/** The shared fragment click listener (app.listeners4.ClickListener; action 1 opens shift requests). */
typealias FragmentActionClickListener = app.listeners4.ClickListener
