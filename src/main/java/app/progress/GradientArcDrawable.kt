/*
 * Draws a fixed ring with a gap of twice gapAngle centered at the bottom, stroked with a sweep
 * gradient or a single flat color. The constructor builds the paint and shader once, so draw only
 * strokes the precomputed arc.
 */
package app.progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient

class GradientArcDrawable(
    center: PointF,
    private val radius: Float,
    private val strokeInset: Float,
    private val gradientArray: IntArray,
    private val gapAngle: Float,
    private val strokeWidth: Float
) : BaseArcDrawable() {

    private val positions: FloatArray
    private val paint: Paint

    init {
        this.center = center
        // Evenly spaced stops starting at 0: four colors give 0, 0.25, 0.5 and 0.75, so the last
        // stop stays below 1.
        this.positions = FloatArray(gradientArray.size) { it.toFloat() / gradientArray.size }
        this.paint =
            Paint().apply {
                this.strokeWidth = this@GradientArcDrawable.strokeWidth
                isAntiAlias = true
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
            }

        if (gradientArray.size != positions.size) {
            throw IllegalStateException("gradientArray and gradientPositionsArray sizes must be equal.")
        }

        if (this.gradientArray.size > 1) {
            paint.shader =
                SweepGradient(
                    center.x,
                    center.y,
                    this.gradientArray,
                    positions.remapPositions()
                ).apply {
                    this.setLocalMatrix(
                        Matrix().apply {
                            // Turns the gradient's zero angle clockwise by gapAngle plus 85
                            // degrees about the center.
                            preRotate(gapAngle + 90f - 5, center.x, center.y)
                        }
                    )
                }
        } else {
            paint.color = this.gradientArray[0]
        }
    }

    // Squeezes the gradient positions into the arc left between the two gaps
    private fun FloatArray.remapPositions(): FloatArray {
        // With gapAngle 30, startSnap is about 0.083 and endSnap about 0.833, so a stop of 0.5
        // stays 0.5 and a stop of 0 becomes 0.083.
        val startSnap = this@GradientArcDrawable.gapAngle / 360f
        val endSnap = 1f - 2 * startSnap
        return FloatArray(size) { index -> this[index] * endSnap + startSnap }
    }

    override fun draw(canvas: Canvas) {
        // Canvas angles start at three o'clock and run clockwise, so 90 plus gapAngle starts just
        // past the bottom; with gapAngle 30 the arc starts at 120 degrees and sweeps 300.
        // strokeInset shrinks the oval on every side.
        canvas.drawArc(
            RectF(
                center.x - radius + strokeInset,
                center.y - radius + strokeInset,
                center.x + radius - strokeInset,
                center.y + radius - strokeInset
            ),
            90f + gapAngle,
            360 - 2 * gapAngle,
            false,
            paint
        )
    }

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
