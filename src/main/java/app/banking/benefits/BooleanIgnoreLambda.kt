/*
 * A shared Boolean callback that ignores every value it receives.
 */
package app.banking.benefits

object BooleanIgnoreLambda : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    // Do nothing
  }
}
