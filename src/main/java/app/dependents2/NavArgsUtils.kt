package app.dependents2

import android.os.Bundle

object NavArgsUtils {
    @JvmStatic
    fun hasArgument(
        argumentsBundle: Bundle,
        navArgsClassName: String, // e.g., "bundle"
        navArgsClass: Class<*>,
        key: String
    ): Boolean {
        // Setting the class loader lets app-defined Parcelable or Serializable values be read from
        // the bundle.
        argumentsBundle.classLoader = navArgsClass.classLoader
        return argumentsBundle.containsKey(key)
    }

    /** The same presence check, under the name some args classes call. */
    @JvmStatic
    fun requireArgument(argumentsBundle: Bundle, navArgsClassName: String, navArgsClass: Class<*>, key: String): Boolean =
        hasArgument(argumentsBundle, navArgsClassName, navArgsClass, key)
}
