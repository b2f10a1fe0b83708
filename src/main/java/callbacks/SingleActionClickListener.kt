package callbacks

/** The one-action click listener of the toolbar icons: the shared multi-action listener. */
typealias SingleActionClickListener = app.listeners.MultiActionClickListener
