/*
 * Stateless lambda object that returns Unit and does nothing else.
 */
package app.net.body

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
