/*
 * Gives any LifecycleOwner its lifecycle's coroutine scope, and supplies a Play services task
 * continuation that ignores its task and returns null.
 */
package app.support

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

/**
 * The [LifecycleCoroutineScope] tied to this owner's [androidx.lifecycle.Lifecycle].
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope

class LifecycleScopes: com.google.android.gms.tasks.Continuation<Any, Any?>
{
    /**
     * @suppress
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any>): Any? = null
}
