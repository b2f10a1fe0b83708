// Stands in for nsmarinro.librarysignature.SignatureView (a JitPack signature-pad library that no
// served registry provides): only the members the app calls, with the behaviour they expect.
package nsmarinro.librarysignature

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A pad that records finger strokes into [path] and draws them with [paint]; drawing the view
 * on a canvas gives the signature bitmap.
 */
class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Every stroke drawn so far; empty until the user signs, reset to clear the pad. */
    var path: Path? = Path()

    var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3f * resources.displayMetrics.density
        color = 0xFF000000.toInt()
    }

    /** Colour of the pen. */
    var pathColor: Int
        get() = paint?.color ?: 0
        set(value) {
            paint?.color = value
            invalidate()
        }

    /** Widest signature image, in pixels, that callers should keep; null keeps the drawn size. */
    var maxWidth: Double? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = path ?: return
        val pen = paint ?: return
        canvas.drawPath(p, pen)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val p = path ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> p.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.historySize) p.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                p.lineTo(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                p.lineTo(event.x, event.y)
                performClick()
            }
            else -> return false
        }
        parent?.requestDisallowInterceptTouchEvent(true)
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
