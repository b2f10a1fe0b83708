/*
 * Base holder that gives binders the root view of one cell.
 */
package app.calendar.view2

import android.view.View

open class DayViewContainer(val view: View)
