package app.input

/**
 * Gives the input type currently in use (touch or keyboard).
 */
interface InputTypeProvider {
    val type: InputType
}
