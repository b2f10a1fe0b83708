package app.listeners4

import app.network.error.ApiError

/** The list's "add punch" button listener: ClickListener of type CREATE opens a new request. */
typealias PunchClickRouter = ClickListener

/** The retry the error screen's button runs (ApiError.retry). */
val ApiError.attemptRecoveryAction: (() -> Unit)? get() = retry
