/*
 * Wraps an integer input code in an inline value class; toString gives Error for any code other
 * than 1 and 2.
 */
package app.input

@JvmInline
value class InputType(val value: Int) {

    // 1 is touch input, 2 is keyboard input
    override fun toString(): String {
        return when (value) {
            1 -> {
                "Touch"
            }
            2 -> {
                "Keyboard"
            }
            else -> {
                "Error"
            }
        }
    }
}
