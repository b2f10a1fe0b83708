package app.otp

import com.google.android.gms.tasks.OnSuccessListener

/** Passes each success result to the provided function */
class ValidateOtpObserver (
    val f:(Any?)->Unit
): OnSuccessListener<Any?> {
    /**
     * Passes the result on unchanged, so f must handle null and any type.
     */
    override fun onSuccess(data: Any?) {
        f(data)
    }

}
