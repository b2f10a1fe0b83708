package app.shifts.ui

internal object ComposableCacheAlt {
    /**
     * Built once with the object and reused on every access.
     */
    @JvmField val lambdaCache: v1.a_2 = v1.a_2(-946007749, ComposableLambdaStubAlt, false)
}
