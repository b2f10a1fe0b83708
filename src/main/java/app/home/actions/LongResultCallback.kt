package app.home.actions

import com.twilio.conversations.CallbackListener
import com.twilio.util.ErrorInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes with the received value, or 0 when the SDK reports none
class LongResultCallback<T>(private val continuation: Continuation<Long>) : CallbackListener<Long> {
    /**
     * A null result resumes with 0, so callers cannot tell 0 apart from no value.
     */
    override fun onSuccess(result: Long?) = if (result != null) continuation.resume(result) else continuation.resume(0L)
    /**
     * Errors resume the caller with an exception carrying the error details.
     */
    override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(RuntimeException(errorInfo.toString()))
}
