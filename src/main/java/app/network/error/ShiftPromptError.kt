package app.network.error

/**
 * The server's answer that a shift request cannot be answered as asked until the nurse confirms
 * (the agency shift-request screen then asks, and resends it as a "prompt").
 */
open class ShiftPromptError(message: String?, code: Int? = 409) : ApiError(message, code ?: 409)
