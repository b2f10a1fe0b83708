/*
 * Turns a Play services Task completion into an ApiResult that resumes a suspended coroutine.
 */
package app.api

import app.network.error.mapException
import melvovan.api.ApiResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the task's outcome.
internal class TaskCompletionListener<TResult>(
    private val continuation: Continuation<ApiResult<String>>,
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val result = if (task.isSuccessful) {
            // The cast only relabels the result as ApiResult<String> and does not convert it.
            @Suppress("UNCHECKED_CAST")
            ApiResult.Success(task.result) as ApiResult<String>
        } else {
            // Failures go through mapException before they are wrapped.
            ApiResult.Error(mapException(task.exception!!))
        }
        // A continuation may be resumed only once, so each listener serves a single completion.
        continuation.resume(result)
    }
}
