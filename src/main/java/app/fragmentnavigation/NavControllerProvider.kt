package app.fragmentnavigation

/** The same provider as navigation.NavControllerProvider, under the package some callers import. */
typealias NavControllerProvider = navigation.NavControllerProvider
