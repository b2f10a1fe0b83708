package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import f2.d4_2
import f2.e4_2
import h2.h_2
import h2.j
import h2.k_2

internal class DrawStyleSpan(
    private val style: h_2
) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is left untouched.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            val drawStyle = style
            // Styles that are neither j.a nor k_2 leave the paint unchanged.
            if (drawStyle == j.a) {
                paint.style = Paint.Style.FILL
            } else if (drawStyle is k_2) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.a
                paint.strokeMiter = drawStyle.b
                val join = drawStyle.d
                paint.strokeJoin = when {
                    // Join values other than 0, 1 and 2 fall back to MITER.
                    e4_2.a(join, 0) -> Paint.Join.MITER
                    e4_2.a(join, 1) -> Paint.Join.ROUND
                    e4_2.a(join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                val cap = drawStyle.c
                paint.strokeCap = when {
                    // Cap values other than 0, 1 and 2 fall back to BUTT.
                    d4_2.a(cap, 0) -> Paint.Cap.BUTT
                    d4_2.a(cap, 1) -> Paint.Cap.ROUND
                    d4_2.a(cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any earlier path effect is cleared for stroked text.
                paint.pathEffect = null
            }
        }
    }
}
