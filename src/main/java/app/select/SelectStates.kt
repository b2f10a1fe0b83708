/*
 * Named sentinel objects for a select instance's state field, compared by reference.
 */
package app.select

import ym.e0_2

internal object SelectStates {

    @JvmField
    val STATE_REG: e0_2 = e0_2("STATE_REG")
    @JvmField
    val STATE_COMPLETED: e0_2 = e0_2("STATE_COMPLETED")
    @JvmField
    val STATE_CANCELLED = e0_2("STATE_CANCELLED")

}
