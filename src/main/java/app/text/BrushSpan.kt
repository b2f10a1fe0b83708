package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

/**
 * Span that applies the shader of [brush] and [alpha] to text.
 */
internal class BrushSpan(private val brush: ShaderBrush, private val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    private val colorState: MutableState<Size> = mutableStateOf(Size.Unspecified, structuralEqualityPolicy())

    /** The drawn text's size, set by the caller before drawing; the shader is built for it. */
    var size: Size get() = colorState.value; set(value) { colorState.value = value }

    // no shader while the size is unspecified or empty
    private val shader: State<Shader?> = derivedStateOf {
        if (colorState.value != Size.Unspecified && !colorState.value.isEmpty()) {
            brush.createShader(colorState.value)
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // A NaN alpha leaves the paint's existing alpha unchanged.
        if (alpha.isNaN().not()) {
            // Scaled by 255 to fit the paint's integer alpha.
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
        // Assigned even when null, so a shader left on the paint is removed.
        paint.shader = shader.value
    }
}
