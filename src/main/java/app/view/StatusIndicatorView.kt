/*
 * A frame that shows a status through colors and background resources chosen by an integer state,
 * plus optional text. Callers assign indicatorView, textView and the color and resource fields
 * before calling setText or setViewState. Views left null are skipped, and fields left unset stay
 * 0.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class StatusIndicatorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var indicatorView: View? = null
    var textView: TextView? = null
    var textHidden: Boolean = false

    var state1Color: Int = 0
    var state0Color: Int = 0
    var unknownStateColor: Int = 0
    var state23Color: Int = 0
    var state1Background: Int = 0
    var state0Background: Int = 0
    var unknownStateBackground: Int = 0
    var state23Background: Int = 0
    var textBackground: Int = 0
    var emptyBackground: Int = 0

    fun setText(value: String) {
        // When the text is hidden, it is blanked, and only the background shows whether a value
        // exists: emptyBackground for "" and textBackground otherwise.
        if (!textHidden) {
            textView?.text = value
        } else {
            textView?.text = ""
            if (value == "") textView?.setBackgroundResource(emptyBackground)
            else textView?.setBackgroundResource(textBackground)
        }
    }

    fun setViewState(state: Int) {
        // States 2 and 3 share one look, and values outside -1..3 change nothing.
        when (state) {
            -1 -> {
                indicatorView?.setBackgroundColor(unknownStateColor)
                setBackgroundResource(unknownStateBackground)
            }
            0 -> {
                indicatorView?.setBackgroundColor(state0Color)
                setBackgroundResource(state0Background)
            }
            1 -> {
                indicatorView?.setBackgroundColor(state1Color)
                setBackgroundResource(state1Background)
            }

            2 -> {
                indicatorView?.setBackgroundColor(state23Color)
                setBackgroundResource(state23Background)
            }
            3 -> {
                indicatorView?.setBackgroundColor(state23Color)
                setBackgroundResource(state23Background)
            }

        }

    }
}
