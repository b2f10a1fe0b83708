package app.shiftrequest.actions

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/**
 * Set as the error view's content when loading starts, replacing earlier content.
 */
object ErrorContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(comp: Composer, i: Int) {
        // Nothing to draw; skip the group when the composer allows it
        if ((i and 0xb) == 2 && comp.skipping) {
            comp.skipToGroupEnd()
        }
    }
}
