/*
 * Shared callback that does nothing, for places expecting a () -> Unit.
 */
package app.net.body

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
