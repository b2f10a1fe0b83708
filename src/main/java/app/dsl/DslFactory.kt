package app.dsl

// The builder DSL of a styled text: the names below are those the recovered code gave them.
import android.text.SpannableStringBuilder as ShiftRequestsAdapter
import android.text.SpannedString as DismissCallbackLambda

object DslFactory {
    /**
     * Runs block on a new adapter and wraps that adapter in a DismissCallbackLambda.
     */
    fun build(block: ShiftRequestsAdapter.() -> Unit): DismissCallbackLambda {
        val adapter = ShiftRequestsAdapter()
        adapter.block()
        return DismissCallbackLambda(adapter)
    }
}
