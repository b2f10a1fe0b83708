/*
 * Callback object with an empty body; invoking it changes nothing.
 */
package app.net.body

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
