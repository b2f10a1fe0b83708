/*
 * Holds the state of one ripple for the ripple code to share. The alpha animatable starts at 0f
 * and is driven back to zero by RippleAlphaAnimation, and the mutable alpha values passed in are
 * exposed only through a read-only State.
 */
package app.ripple

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class RippleState(
    val bounded: Boolean,
    interactionSource: MutableState<RippleAlpha>
) {
    var ripple: Interaction? = null
    val interactionSource: State<RippleAlpha> = interactionSource
    val alpha: Animatable<Float, AnimationVector1D> = Animatable(0f)
    val interactions = ArrayList<Any>()
}
