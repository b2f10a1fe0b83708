/*
 * Holds the day, month header and footer layouts, plus an optional month view class name.
 */
package app.calendar.view2

import androidx.annotation.LayoutRes

data class ViewConfig(
        @LayoutRes val dayViewRes: Int,
        @LayoutRes val monthHeaderRes: Int,
        @LayoutRes val monthFooterRes: Int,
        val monthViewClass: String?
)
