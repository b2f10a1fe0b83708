/*
 * Groups one row's day controllers with its layout, which stays null until assigned.
 */
package app.calendar.view2

import android.widget.LinearLayout

class MonthContainer(val days: List<DayViewController>) {
    var monthLayout: LinearLayout? = null
}
