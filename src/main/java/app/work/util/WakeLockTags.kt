package app.work.util

import android.os.PowerManager
import java.util.WeakHashMap

/**
 * Weak keys drop an entry once its wake lock is no longer referenced elsewhere.
 */
object WakeLockTags
{
    // Wake locks mapped to their tags
    @JvmField
    val tags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
