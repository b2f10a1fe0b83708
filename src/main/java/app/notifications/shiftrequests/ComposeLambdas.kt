/*
 * Holds one shared composable lambda whose content emits nothing.
 */
package app.notifications.shiftrequests

import androidx.compose.runtime.Composable

internal object ComposeLambdas {
    val contentLambda = @Composable {}
}
