package location

import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Keeps doWork's locals across suspensions. result holds the value the last suspended call resumed
 * with.
 */
class LiveNotificationState(
    private val worker: LiveNotificationWorker,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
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

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resume, by Kotlin's continuation convention, so
        // doWork can tell it from a fresh call.
        label = label or Integer.MIN_VALUE
        return worker.doWork(this)
    }
}
