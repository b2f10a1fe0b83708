/*
 * Posts the two values to the activity's user repository. While the repository is still null, it
 * waits 100 ms and retries in a new IO coroutine, with no limit on retries. Each retry is a fresh
 * loader, so load can return before the post happens.
 */
package startup

import com.pelnora.melvovan.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SessionLoader(
    private val activity: MainActivity,
    private val firstValue: String,
    private val secondValue: String
) {
    suspend fun load() {
        // retry shortly until the repository is available
        var repository = activity.userRepository
        if (repository == null) {
            delay(100)

            CoroutineScope(Dispatchers.IO).launch {
                SessionLoader(
                    activity,
                    firstValue,
                    secondValue
                ).load()
            }
        } else {

            repository.postMessage(firstValue, secondValue)
        }
    }
}
