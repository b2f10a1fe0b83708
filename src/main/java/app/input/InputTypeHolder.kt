/*
 * Exposes an input type kept in Compose state with structural equality; predicate starts null and
 * is not read here.
 */
package app.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class InputTypeHolder(initialType: InputType) : InputTypeProvider {

    var predicate: ((InputType) -> Boolean)? = null

    private val state: MutableState<InputType> = mutableStateOf(initialType, structuralEqualityPolicy())

    override val type get() = state.value
}
