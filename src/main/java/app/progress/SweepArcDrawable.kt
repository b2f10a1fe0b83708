/*
 * Draws the filled part of a progress ring: the same gapped arc as GradientArcDrawable, but swept
 * only over progress times the available angle. Paint and shader are built once in the
 * constructor, while progress is mutable and read on each draw.
 */
package app.progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.PointF

class SweepArcDrawable(
    center: PointF,
    var progress: Float,
    private val radius: Float,
    private val strokeInset: Float,
    private val colors: IntArray,
    private val gapAngle: Float,
    private val strokeWidth: Float,
    positions: FloatArray?
) : BaseArcDrawable() {

    private val paint: Paint

    init {
        this.center = center
        this.paint =
            Paint().apply {
                this.strokeWidth = this@SweepArcDrawable.strokeWidth
                isAntiAlias = true
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
            }

        val remapped =
            positions?.remapPositions() ?: FloatArray(colors.size) { it.toFloat() / (this@SweepArcDrawable.colors.size - 1) }.remapPositions()

        // Only caller-supplied positions can differ in length from colors here, and a mismatch
        // throws.
        if (colors.size != remapped.size) {
            throw IllegalStateException("gradientArray and gradientPositionsArray sizes must be equal.")
        }

        if (colors.size > 1) {
            paint.shader =
                SweepGradient(center.x, center.y, colors, remapped).apply {
                    this.setLocalMatrix(
                        Matrix().apply {
                            // The rotation subtracts twice the arcsine of strokeWidth over radius,
                            // in degrees: strokeWidth 10 and radius 100 give about 11.5, so the
                            // turn is gapAngle plus about 78.5.
                            preRotate(gapAngle + 90f - Math.toDegrees(Math.asin((strokeWidth / radius).toDouble()) * 2).toFloat(), center.x, center.y)
                        }
                    )
                }
        } else {
            paint.color = colors[0]
        }
    }

    // Squeezes the gradient positions into the arc left between the two gaps
    private fun FloatArray.remapPositions(): FloatArray {
        val startSnap = gapAngle / 360f
        val endSnap = 1f - 2 * startSnap
        return FloatArray(size) { index -> this[index] * endSnap + startSnap }
    }

    override fun draw(canvas: Canvas) {
        // Progress 0.5 with gapAngle 30 sweeps 150 degrees; zero or negative progress draws
        // nothing.
        val sweep = progress * (360 - 2 * gapAngle)
        if (sweep > 0) {
            canvas.drawArc(
                RectF(
                    center.x - radius + strokeInset,
                    center.y - radius + strokeInset,
                    center.x + radius - strokeInset,
                    center.y + radius - strokeInset
                ),
                90f + gapAngle,
                sweep,
                false,
                paint
            )
        }
    }

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
