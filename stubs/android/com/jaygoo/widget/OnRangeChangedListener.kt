// Stands in for com.jaygoo.widget.OnRangeChangedListener (jaygoo RangeSeekBar 3.x).
package com.jaygoo.widget

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean)
    fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean)
}
