package app.calendar.view2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.t_2

// Snaps the target view's start edge onto the layout's start padding.
class SnapDistanceHelper : t_2() {
    /**
     * Each helper is cached and rebuilt only when the layout manager it was built with is no
     * longer the one passed in.
     */
    lateinit var verticalHelper: q_2
    lateinit var horizontalHelper: p_2
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // Index 0 comes from horizontalHelper and index 1 from verticalHelper; an axis whose check
        // is false gets 0, so no snap happens along it.
        out[0] = when (layoutManager.e()) {
            true -> {
                if (!::horizontalHelper.isInitialized || horizontalHelper.a != layoutManager) {
                    horizontalHelper = p_2(layoutManager)
                }
                horizontalHelper.e(targetView) - horizontalHelper.a.J()
            }
            else -> 0
        }
        out[1] = when (layoutManager.f()) {
            true -> {
                if (!::verticalHelper.isInitialized || verticalHelper.a != layoutManager) {
                    verticalHelper = q_2(layoutManager)
                }
                verticalHelper.e(targetView) - verticalHelper.a.L()
            }
            else -> 0
        }
        return out
    }
}
