/*
 * A text span that copies a Compose draw style onto the Android paint for its characters. Fill
 * sets the paint to fill, and Stroke sets it to stroke and copies the width, miter, join and cap,
 * each mapped to its Android counterpart.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            val drawStyle = style
            // Styles that are neither Fill nor Stroke leave the paint unchanged.
            if (drawStyle == Fill) {
                paint.style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                val join = drawStyle.join
                // Any join other than the three known ones falls back to MITER, just as any other
                // cap falls back to BUTT below.
                paint.strokeJoin = when {
                    join == StrokeJoin.Miter -> Paint.Join.MITER
                    join == StrokeJoin.Round -> Paint.Join.ROUND
                    join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                val cap = drawStyle.cap
                paint.strokeCap = when {
                    cap == StrokeCap.Butt -> Paint.Cap.BUTT
                    cap == StrokeCap.Round -> Paint.Cap.ROUND
                    cap == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any path effect already on the paint is removed for stroked text, and the
                // Stroke's own path effect is not copied.
                paint.pathEffect = null
            }
        }
    }
}
