/*
 * Holds an empty composable, used to clear an error view's content.
 */
package app.shiftrequest.actions

import androidx.compose.runtime.Composable

object ErrorComposables {
    val errorContent: @Composable () -> Unit = {}
}
