// Stands in for com.jaygoo.widget.RangeSeekBar (jaygoo RangeSeekBar 3.x), which no served library
// provides: a two-thumb range bar with just the members the app calls. It holds a left and a right
// value inside [min, max], snapped to the step, and reports both to its OnRangeChangedListener.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One thumb of the bar; progress is its value in the bar's range. */
    class SeekBar internal constructor(var progress: Float)

    val leftSeekBar = SeekBar(0f)
    val rightSeekBar = SeekBar(100f)
    var minProgress = 0f
        private set
    var maxProgress = 100f
        private set
    private var steps = 0f
    private var listener: OnRangeChangedListener? = null
    private var indicatorFormat: DecimalFormat? = null
    private var touchingLeft = true

    fun setRange(min: Float, max: Float, minInterval: Float) {
        minProgress = min
        maxProgress = max
        steps = minInterval
        setProgress(leftSeekBar.progress, rightSeekBar.progress)
    }

    fun setRange(min: Float, max: Float) = setRange(min, max, 0f)

    /** Same as setProgress: moves both thumbs and reports the new values. */
    fun setValue(leftValue: Float, rightValue: Float) = setProgress(leftValue, rightValue)

    fun setProgress(leftValue: Float, rightValue: Float) = moveTo(leftValue, rightValue, false)

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        indicatorFormat = DecimalFormat(pattern)
    }

    /** The thumb values as the indicator shows them. */
    fun getIndicatorTexts(): Pair<String, String> {
        val format = indicatorFormat ?: DecimalFormat("0.##")
        return format.format(leftSeekBar.progress) to format.format(rightSeekBar.progress)
    }

    private fun snap(value: Float): Float {
        val clamped = value.coerceIn(minProgress, maxProgress)
        return if (steps > 0f) minProgress + ((clamped - minProgress) / steps).roundToInt() * steps else clamped
    }

    private fun moveTo(leftValue: Float, rightValue: Float, fromUser: Boolean) {
        val l = snap(minOf(leftValue, rightValue))
        val r = snap(maxOf(leftValue, rightValue))
        leftSeekBar.progress = l
        rightSeekBar.progress = r
        contentDescription = getIndicatorTexts().let { "${it.first} - ${it.second}" }
        invalidate()
        listener?.onRangeChanged(this, l, r, fromUser)
    }

    private fun valueAt(x: Float): Float {
        val w = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        return minProgress + (x - paddingLeft) / w * (maxProgress - minProgress)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = valueAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchingLeft = abs(value - leftSeekBar.progress) <= abs(value - rightSeekBar.progress)
                listener?.onStartTrackingTouch(this, touchingLeft)
            }
            MotionEvent.ACTION_MOVE ->
                if (touchingLeft) moveTo(value, rightSeekBar.progress, true)
                else moveTo(leftSeekBar.progress, value, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchingLeft) moveTo(value, rightSeekBar.progress, true)
                else moveTo(leftSeekBar.progress, value, true)
                listener?.onStopTrackingTouch(this, touchingLeft)
            }
        }
        return true
    }
}
