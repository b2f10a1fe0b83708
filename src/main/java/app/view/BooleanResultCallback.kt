package app.view

/**
 * Told whether an OTP field is filled: true once every box holds a digit, false otherwise.
 */
interface BooleanResultCallback {
    fun onResult(value: Boolean)
}
