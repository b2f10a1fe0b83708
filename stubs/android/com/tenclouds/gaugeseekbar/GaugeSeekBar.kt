// Stands in for com.tenclouds.gaugeseekbar.GaugeSeekBar (1.0.x), which no served library provides:
// a circular gauge whose progress runs from 0 to 1, drawn as an arc, with a change listener.
package com.tenclouds.gaugeseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class GaugeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progressChangedListener: ((Float) -> Unit)? = null

    /** Fraction of the gauge filled, kept within 0..1. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            progressChangedListener?.invoke(field)
            invalidate()
        }

    /** The library's Java-style setter, as some callers write it. */
    @JvmName("updateProgress")
    fun setProgress(value: Float) {
        progress = value
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f * resources.displayMetrics.density
        color = Color.BLUE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        val box = RectF(inset, inset, width - inset, height - inset)
        canvas.drawArc(box, START_ANGLE, SWEEP * progress, false, paint)
    }

    private companion object {
        const val START_ANGLE = 120f
        const val SWEEP = 300f
    }
}
