package app.dsl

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
