package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import e2.k_2
import f2.w3_2
import n1.i0_2
import n1.p3_2
import n1.r1_2
import om.c_2

/**
 * Span that applies the shader of [brush] and [alpha] to text.
 */
internal class BrushSpan(private val brush: w3_2, private val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    private val colorState: r1_2 = g0.a_2.f(k_2(k_2.c), p3_2.a)

    // no shader while the size is unspecified or empty
    private val shader: i0_2 = g0.a_2.b {
        if ((colorState.value as k_2).a != k_2.c && !k_2.e((colorState.value as k_2).a)) {
            brush.b()
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // A NaN alpha leaves the paint's existing alpha unchanged.
        if (alpha.isNaN().not()) {
            // Scaled by 255 to fit the paint's integer alpha.
            paint.alpha = mm.b_2.b(c_2.e(alpha, 0f, 1f) * 255)
        }
        // Assigned even when null, so a shader left on the paint is removed.
        paint.shader = shader.value as Shader?
    }
}
