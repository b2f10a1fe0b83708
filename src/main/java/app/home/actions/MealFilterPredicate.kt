/*
 * Adapts an ActiveShiftFilterAlt function to a Predicate by delegating test to it.
 */
package app.home.actions

import java.util.function.Predicate

class MealFilterPredicate(private val function: ActiveShiftFilterAlt) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function.invoke(t)
}
