/*
 * Adapts an ActiveShiftFilter function to a Predicate by delegating test to it.
 */
package app.home.actions

import java.util.function.Predicate

class ShiftFilterPredicate(private val function: ActiveShiftFilter) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function.invoke(t)
}
