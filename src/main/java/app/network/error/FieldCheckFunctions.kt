package app.network.error

/** The password length check, called with the text as argument. */
fun isPasswordLengthInvalid(password: String): Boolean = password.isPasswordLengthInvalid()
