package app.notifications

import kotlinx.coroutines.CoroutineScope

/** The mandatory-update check the notifications list runs on each resume. */
class UpdateCheckCoroutine(private val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateCheck()
}

/** Marks a tapped notification read. */
class MarkNotificationReadCoroutine(
    private val viewModel: NotificationsViewModel,
    private val notificationId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markNotificationRead(notificationId)
}
