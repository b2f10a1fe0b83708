package app.shifts.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal object ComposableCache {
    /**
     * Empty content (the stub skips nothing with no change flags), created once and shared.
     */
    @JvmField val lambdaCache: @Composable () -> Unit = { ComposableLambdaStub(currentComposer, 0) }
}
