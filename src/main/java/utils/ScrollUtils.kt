package utils

import android.transition.Transition
import android.transition.TransitionManager
import android.view.ViewGroup

/** Layout animation helpers. */
object ScrollUtils {
    /** Animates the next layout change inside [root]; a null [transition] uses the default one. */
    @JvmStatic
    fun beginTransition(root: ViewGroup, transition: Transition?) =
        TransitionManager.beginDelayedTransition(root, transition)
}
