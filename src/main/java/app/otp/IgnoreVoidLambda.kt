/*
 * A shared no-op callback that accepts a nullable Void and discards it.
 */
package app.otp

object IgnoreVoidLambda : (Void?) -> Unit {

    override fun invoke(value: Void?) {
        // Ignored
    }
}
