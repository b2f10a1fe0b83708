package app.dsl

import android.text.SpannableStringBuilder
import android.text.SpannedString

object DslFactory {
    /**
     * Runs block on a new SpannableStringBuilder and wraps that builder in a SpannedString.
     */
    fun build(block: SpannableStringBuilder.() -> Unit): SpannedString {
        val builder = SpannableStringBuilder()
        builder.block()
        return SpannedString(builder)
    }
}
