// Stands in for com.borjabravo.readmoretextview.ReadMoreTextView (2.1.x), which no served library
// provides: a TextView that shows its text cut to trimLength characters followed by "Read more",
// and the whole text followed by "Read less" once tapped.
package com.borjabravo.readmoretextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ReadMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var fullText: CharSequence = ""
    private var expanded = false
    private var trimLength = 240
    private var trimCollapsedText: CharSequence = "Read more"
    private var trimExpandedText: CharSequence = "Read less"

    init {
        fullText = text ?: ""
        setOnClickListener {
            expanded = !expanded
            render()
        }
        render()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        @Suppress("SENSELESS_COMPARISON") // called by the superclass constructor, before init
        if (trimCollapsedText == null) return super.setText(text, type)
        fullText = text ?: ""
        super.setText(display(), type)
    }

    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        render()
    }

    fun setTrimCollapsedText(text: CharSequence) {
        trimCollapsedText = text
        render()
    }

    fun setTrimExpandedText(text: CharSequence) {
        trimExpandedText = text
        render()
    }

    private fun display(): CharSequence = when {
        fullText.length <= trimLength -> fullText
        expanded -> "$fullText $trimExpandedText"
        else -> "${fullText.subSequence(0, trimLength)}… $trimCollapsedText"
    }

    private fun render() {
        super.setText(display(), BufferType.NORMAL)
    }
}
