/*
 * Re-handles the activity's current intent only when invoked with true; false does nothing.
 */
package startup

import com.pelnora.melvovan.ui.main.MainActivity

class NewIntentHandler(
    private val activity: MainActivity
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            activity.handleIntent(activity.intent)
        }
    }
}
