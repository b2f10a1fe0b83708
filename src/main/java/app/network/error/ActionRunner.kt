/*
 * Wraps a no-argument action as a Function0 object that runs it when invoked.
 */
package app.network.error

class ActionRunner(private val action: () -> Unit): Function0<Unit> {
    override fun invoke() {
        action()
    }
}
