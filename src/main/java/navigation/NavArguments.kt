package navigation

/** Safe Args' argument holder type (androidx NavArgs) under the name some Args classes use. */
typealias NavArguments = androidx.navigation.NavArgs
