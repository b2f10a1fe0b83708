package app.ripple

import z0.m_2

/**
 * Animates the alpha of [rippleState] to zero with [targetAlpha].
 */
internal class RippleAlphaAnimation(
    private val rippleState: RippleState,
    private val targetAlpha: m_2<Float>
) {
    /**
     * Animates alpha to zero
     */
    suspend fun animate() {
        // The end value is always 0f; targetAlpha supplies only the second argument.
        rippleState.alpha.c(
            0f,
            targetAlpha
        )
    }
}
