/*
 * Acts as a continuation for LiveNotificationWorker.doWork, holding a label, the last result and
 * fields for values kept across a suspension. Its context comes from the wrapped continuation, or
 * EmptyCoroutineContext when there is none.
 */
package location

import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.jvm.internal.Ref

class LiveNotificationState(
    private val worker: LiveNotificationWorker,
    private val continuation: Continuation<Any?>?
) : Continuation<Any?> {
    var label: Int = 0
    var result: Any? = null
    var token: String? = null
    var key: String? = null
    var titleText: String? = null
    var channelId: String? = null
    var currentWorker: LiveNotificationWorker? = null
    var startTime: Long = 0
    var wasHandled: Boolean = false
    var elapsed: Long = 0
    var bodyText: String? = null
    var name: String? = null
    var text: String? = null
    var flagRef: Ref.BooleanRef? = null
    var sender: String? = null
    var deadline: Long = 0
    var timeRef: Ref.LongRef? = null

    override val context: CoroutineContext get() = continuation?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // getOrNull stores null for a failure as well as for a null success, so result alone
        // cannot tell them apart.
        this.result = result.getOrNull()
        // Only the sign bit is set, so masking with Integer.MAX_VALUE still gives the earlier
        // label value.
        label = label or Integer.MIN_VALUE
        // Resuming starts doWork again as a new coroutine completing into the wrapped
        // continuation; with a null continuation nothing runs.
        continuation?.let { suspend { worker.doWork() }.startCoroutine(it) }
    }
}
