package app.shiftrequest.actions

import kotlin.jvm.internal.Lambda
import n1.l_2

/**
 * Set as the error view's content when loading starts, replacing earlier content.
 */
object ErrorContentLambda : Lambda(2), Function2<l_2, Int, Unit> {
    override fun invoke(comp: l_2, i: Int) {
        // Nothing to draw; skip the group when the composer allows it
        if ((i and 0xb) == 2 && comp.s()) {
            comp.x()
        }
    }
}
