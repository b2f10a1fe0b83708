/*
 * Holds one shared composable lambda that runs ComposableLambdaStubAlt with the current composer
 * and zero change flags.
 */
package app.shifts.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal object ComposableCacheAlt {
    @JvmField val lambdaCache: @Composable () -> Unit = { ComposableLambdaStubAlt(currentComposer, 0) }
}
