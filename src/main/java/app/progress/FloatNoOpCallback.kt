/*
 * Progress callback that does nothing with the value it receives.
 */
package app.progress

object FloatNoOpCallback : (Float) -> Unit {
    override fun invoke(progress: Float) = Unit
}
