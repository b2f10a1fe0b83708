package app.otp

import com.google.android.gms.tasks.OnSuccessListener

/** Passes each success result to the provided function. */
public class FunctionObserver(
    private val f: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    /**
     * Passes the result on unchanged, so f must handle null and any type.
     */
    override public fun onSuccess(data: Any?) {
        f(data)
    }
}
