/*
 * Holds one shared composable lambda that runs ComposableLambdaStubSecond with the current
 * composer and zero change flags.
 */
package app.shifts.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal object ComposableCacheSecond {
    @JvmField val lambdaCache: @Composable () -> Unit = { ComposableLambdaStubSecond(currentComposer, 0) }
}
