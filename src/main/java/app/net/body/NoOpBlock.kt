/*
 * Singleton no-op block whose invocation has no effect at all.
 */
package app.net.body

object NoOpBlock : () -> Unit {
    override fun invoke() = Unit
}
