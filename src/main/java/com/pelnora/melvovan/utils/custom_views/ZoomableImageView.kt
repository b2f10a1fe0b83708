/*
 * Gives an image view pinch zoom and drag. The ScaleGestureDetector and the touch handler both
 * edit one zoom matrix and the scale it holds, and apply() lays that zoom over the drawable's
 * fit-centre matrix. Back at scale 1 the zoom is cleared and the view returns to FIT_CENTER, so
 * dragging works only while zoomed in.
 */
package com.pelnora.melvovan.utils.custom_views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image view the user can pinch to zoom (1x to 5x) and drag while zoomed. */
class ZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is picked so the running scale stays within 1..5: at scale 4 a pinch of
            // 1.5 would reach 6, which is clamped to 5, giving a factor of 1.25.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 5f) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private fun apply() {
        if (scale <= 1f) {
            zoom.reset()
            scaleType = ScaleType.FIT_CENTER
        } else {
            scaleType = ScaleType.MATRIX
            // The base fit is rebuilt on every call because it depends on the current view size
            // and drawable, and the zoom is concatenated after it.
            imageMatrix = Matrix(baseMatrix()).apply { postConcat(zoom) }
        }
    }

    /** The fit-centre matrix of the drawable in this view. */
    private fun baseMatrix(): Matrix {
        val d = drawable ?: return Matrix()
        return Matrix().apply {
            setRectToRect(
                android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            // Drags are skipped while a pinch is in progress, so the two gestures do not both move
            // the image.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x; lastY = event.y
                apply()
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }
}
