package navigation

/** A destination's Safe Args class (androidx.navigation.NavArgs), under the name the args classes use. */
typealias DestinationArgs = androidx.navigation.NavArgs
