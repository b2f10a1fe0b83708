package app.input

import n1.p3_2
import n1.r1_2

class InputTypeHolder(initialType: InputType) : InputTypeProvider {

    var predicate: ((InputType) -> Boolean)? = null

    private val state: r1_2 = g0.a_2.f(initialType, p3_2.a)

    /**
     * Reads state on every access; a non-InputType value would throw.
     */
    override val type get() = state.value as InputType
}
