package app.listeners

/**
 * The host of a password field whose visibility toggle is clicked: the same two members (the
 * field, and how it redraws after a change) as ClearableFieldHost, so it is that type.
 */
typealias ActiveSecondaryClickListener = ClearableFieldHost
