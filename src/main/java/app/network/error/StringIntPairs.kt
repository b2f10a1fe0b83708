package app.network.error

/** The expired-session error, under the name the phone sign-in error handler matches. */
typealias StringIntPairA = SessionExpiredError

/** The 422 answer (the server rejected a field, e.g. an invalid phone number), as the OTP request matches it. */
typealias StringIntPairC = ValidationError

/** The 422 answer to a login with a wrong password, as the password login matches it. */
typealias SignInRequiredError = ValidationError

/** The 422 answer that carries the server's message (e.g. a wrong or expired master PIN). */
typealias MessageError = ValidationError

/** The 422 answer to a wrong code, on which the OTP screen shows its wrong-code line. */
typealias NoNetworkException = ValidationError
