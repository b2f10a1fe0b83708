package app.shifts.ui

internal object ComposableCache {
    /**
     * Created once when this object loads, and shared by every access.
     */
    @JvmField val lambdaCache: v1.a_2 = v1.a_2(1437933086, ComposableLambdaStub, false)
}
