package app.shifts.ui

internal object ComposableCacheSecond {
    /**
     * Initialized once with its object, then shared by all callers.
     */
    @JvmField val lambdaCache: v1.a_2 = v1.a_2(440094444, ComposableLambdaStubSecond, false)
}
