/*
 * Draws a pinned section header over a RecyclerView. On each frame, onDrawOver asks the listener
 * for the header of the first visible row, inflates and binds a fresh header view and lays it out
 * with fixLayoutSize. getChildInContact then looks for a row crossing the header's bottom edge,
 * and when that row is itself a header, the pinned one is drawn shifted up.
 */
package decoration

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list over the rows, and pushes it up when the
 * next section's header reaches it.
 */
open class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        // A new view is inflated and bound on every draw, since nothing is cached between frames.
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderLayout(), parent, false)
        listener.bindHeaderData(headerPosition, header)
        // The header must be measured and laid out before header.bottom and header.height are
        // read, because both are 0 until then.
        fixLayoutSize(parent, header)
        val childInContact = getChildInContact(parent, header.bottom, headerPosition)
        c.save()
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            // The offset goes negative as the next header rises: with a 40px header and the next
            // header's top at 25, the pinned one is drawn at -15.
            c.translate(0f, (childInContact.top - header.height).toFloat())
        }
        header.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, headerPosition: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The current header's own row is not a contact.
            if (parent.getChildAdapterPosition(child) == headerPosition) continue
            // A child counts when it straddles the contact line, with its top at or above the line
            // and its bottom below it.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface StickyHeaderInterface {
        /** The adapter position of the header of the section holding position. */
        fun getHeaderPositionForItem(position: Int): Int

        fun getHeaderLayout(): Int

        fun bindHeaderData(position: Int, view: View?)

        fun isHeader(position: Int): Boolean
    }
}
