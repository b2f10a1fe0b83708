package common

import app.network.error.isInvalidEmail as appIsInvalidEmail
import app.network.error.isPasswordLengthInvalid as appIsPasswordLengthInvalid

/** The sign-up form's field checks, under the package its listeners import them from. */
fun String.isInvalidEmail(): Boolean = appIsInvalidEmail()

fun String.isPasswordLengthInvalid(): Boolean = appIsPasswordLengthInvalid()
