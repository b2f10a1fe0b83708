package app.myschedule

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar.view2.DayViewContainer
import app.databinding.LegendBinding
import com.melvovan.nurseapp.R
import viewlookup.ViewFinder

class LegendViewHolder(view: View) : DayViewContainer(view) {
    val binding: LegendBinding = run {
        // The root must be a LinearLayout; it serves as both parent and legendLayout in the
        // binding.
        val layout = view as LinearLayout
        // All seven legend labels must be present; the first missing one is reported
        var missingId = R.id.legendText1
        if ((ViewFinder.findView(R.id.legendText1, view) as TextView?) != null) {
            missingId = R.id.legendText2
            if ((ViewFinder.findView(R.id.legendText2, view) as TextView?) != null) {
                missingId = R.id.legendText3
                if ((ViewFinder.findView(R.id.legendText3, view) as TextView?) != null) {
                    missingId = R.id.legendText4
                    if ((ViewFinder.findView(R.id.legendText4, view) as TextView?) != null) {
                        missingId = R.id.legendText5
                        if ((ViewFinder.findView(R.id.legendText5, view) as TextView?) != null) {
                            missingId = R.id.legendText6
                            if ((ViewFinder.findView(R.id.legendText6, view) as TextView?) != null) {
                                missingId = R.id.legendText7
                                if ((ViewFinder.findView(R.id.legendText7, view) as TextView?) != null) {
                                    // The seven labels are only checked for presence, not kept;
                                    // WeekHeaderBinder later reaches them by iterating the
                                    // layout's children.
                                    return@run LegendBinding(
                                        parent = layout,
                                        legendLayout = layout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing label is named, even when several are absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
