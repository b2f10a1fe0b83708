package app.network.error

/** The expired-session error, under the name the phone sign-in error handler matches. */
typealias StringIntPairA = SessionExpiredError

/** The 422 answer (the server rejected a field, e.g. an invalid phone number), as the OTP request matches it. */
typealias StringIntPairC = ValidationError
