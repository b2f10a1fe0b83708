package errors

/** The expired-session error, under the name the leave-request details screen imports it by. */
typealias SessionExpireError = app.network.error.SessionExpiredError
