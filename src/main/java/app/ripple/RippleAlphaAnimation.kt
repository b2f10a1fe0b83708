package app.ripple

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the alpha of [rippleState] to zero with [targetAlpha].
 */
internal class RippleAlphaAnimation(
    private val rippleState: RippleState,
    private val targetAlpha: AnimationSpec<Float>
) {
    /**
     * Animates alpha to zero
     */
    suspend fun animate() {
        // The end value is always 0f; targetAlpha supplies only the second argument.
        rippleState.alpha.animateTo(
            0f,
            targetAlpha
        )
    }
}
