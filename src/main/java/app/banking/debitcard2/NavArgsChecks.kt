package app.banking.debitcard2

import android.os.Bundle
import app.dependents2.NavArgsUtils

/** NavArgsUtils.hasArgument with the parameter names this package's args classes pass. */
internal fun NavArgsUtils.hasArgument(bundle: Bundle, bundleName: String, classType: Class<*>, argumentName: String): Boolean =
    hasArgument(argumentsBundle = bundle, navArgsClassName = bundleName, navArgsClass = classType, key = argumentName)
