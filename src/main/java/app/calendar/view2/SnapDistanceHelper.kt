/*
 * Sets the distance PagerSnapHelper scrolls when it settles. For each axis the layout manager can
 * scroll, the distance is the gap between the target's decorated start and the padded start. An
 * axis that cannot scroll gets 0.
 */
package app.calendar.view2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper

// Snaps the target view's start edge onto the layout's start padding.
class SnapDistanceHelper : PagerSnapHelper() {
    lateinit var verticalHelper: OrientationHelper
    lateinit var horizontalHelper: OrientationHelper
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        out[0] = when (layoutManager.canScrollHorizontally()) {
            true -> {
                // Each helper is created lazily. It is rebuilt when a different layout manager is
                // passed, because an OrientationHelper measures against only one manager.
                if (!::horizontalHelper.isInitialized || horizontalHelper.layoutManager != layoutManager) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                // Example: the target starts at 40 px and the padding is 16, giving 24. Scrolling
                // forward by 24 brings the target's start to 16. A negative result scrolls back.
                horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.startAfterPadding
            }
            else -> 0
        }
        out[1] = when (layoutManager.canScrollVertically()) {
            true -> {
                // This applies the same lazy rebuild to the vertical axis. A layout manager that
                // scrolls both ways fills both entries.
                if (!::verticalHelper.isInitialized || verticalHelper.layoutManager != layoutManager) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                }
                verticalHelper.getDecoratedStart(targetView) - verticalHelper.startAfterPadding
            }
            else -> 0
        }
        // Index 0 holds dx and index 1 holds dy, both in pixels.
        return out
    }
}
