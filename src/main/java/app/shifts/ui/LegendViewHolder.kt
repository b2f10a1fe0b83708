/*
 * Wraps the calendar's legend row as a DayViewContainer, checking at construction that the layout
 * holds the legend container and its seven text labels. If any is absent, it fails at once with
 * the missing view's resource name. Only the container is kept; the labels are checked but not
 * stored.
 */
package app.shifts.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.calendar.view2.DayViewContainer
import com.melvovan.nurseapp.R

/**
 * A view holder that shows the legend row of the calendar view.
 *
 * @param view The root view holding the legend layout.
 */
class LegendViewHolder(view: View) : DayViewContainer(view) {
    val legendLayout: LinearLayout

    init {
        // Searched under the root view; a missing container throws before any label is checked.
        val legendView = ViewBindings.findChildViewById<View>(view, R.id.legendLayout)
        if (legendView == null) {
            val resourceName = view.resources.getResourceName(R.id.legendLayout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = legendView as LinearLayout
        // The legend layout has to hold all seven legend labels
        val missingId = when {
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText1) == null -> R.id.legendText1
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText2) == null -> R.id.legendText2
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText3) == null -> R.id.legendText3
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText4) == null -> R.id.legendText4
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText5) == null -> R.id.legendText5
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText6) == null -> R.id.legendText6
            ViewBindings.findChildViewById<TextView>(legendView, R.id.legendText7) == null -> R.id.legendText7
            else -> null
        }
        if (missingId != null) {
            val resourceName = legendView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Throws ClassCastException if the root is not a FrameLayout; the cast result is not used.
        view as FrameLayout
        legendLayout = layout
    }
}
