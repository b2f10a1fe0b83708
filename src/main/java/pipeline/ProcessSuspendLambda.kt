/*
 * Passes ctx.s, cast to d_2, and ctx.c() through outer.transform. A non-null result goes to ctx.e,
 * and null ends without calling it.
 */
package pipeline

import fl.d_2
import tl.e_2

class ProcessSuspendLambda(private val outer: DismissCallbackLambda) : suspend (e_2, Any) -> Unit {
    override suspend fun invoke(ctx: e_2, ignored: Any) {
        // The unchecked cast throws ClassCastException when s is not a d_2.
        val ctxRecord = ctx.s as d_2
        val subject = ctx.c()

        val result = outer.transform(ctxRecord, subject)

        if (result == null) {
            return
        }
        // Continue with the transformed value
        ctx.e(result)
    }
}
