/*
 * Holds a day cell's size, layout resource and the binder that fills it.
 */
package app.calendar.view2

import androidx.annotation.LayoutRes
import dimension.Size

data class DayConfig(
        val size: Size,
        @LayoutRes val dayViewRes: Int,
        val viewBinder: DayViewBinder<DayViewContainer>
)
