package app.ui.base

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadUserCoroutine(val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form, whose second argument was its (always null) completion. */
    constructor(activity: BaseActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(activity)

    suspend fun load() {
        // Only calls logout. userRepository must already be assigned, or lateinit throws.
        activity.userRepository.logout()
    }

    /** The name some error handlers call load by. */
    suspend fun loadUser() = load()

    suspend fun observe() = load()

    /** Run as a launch block. */
    override suspend fun invoke(scope: CoroutineScope) = load()
}
