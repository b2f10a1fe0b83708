package app.auth.phone

import app.network.error.isInvalidEmail
import app.network.error.isPasswordLengthInvalid

/** True when the text is not an email address (the login page's check). */
fun isInvalidEmail(email: String): Boolean = email.isInvalidEmail()

/** True when the password is outside the 8..34 characters the backend accepts. */
fun isPasswordLengthInvalid(password: String): Boolean = password.isPasswordLengthInvalid()

/** The same email check, read as a property. */
@get:JvmName("isInvalidEmailValue") val String.isInvalidEmail: Boolean get() = isInvalidEmail()
