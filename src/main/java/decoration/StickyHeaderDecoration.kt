/*
 * Adapts the stickyheader package's StickyHeaderInterface to StickyHeaderItemDecoration's own
 * interface, forwarding each of the four calls one to one, so lists written against either
 * interface share the same drawing code.
 */
package decoration

import android.view.View
import stickyheader.HeaderItemDecoration

/** The sticky header decoration for lists that implement [HeaderItemDecoration.StickyHeaderInterface]. */
class StickyHeaderDecoration(listener: HeaderItemDecoration.StickyHeaderInterface) :
    StickyHeaderItemDecoration(object : StickyHeaderItemDecoration.StickyHeaderInterface {
        override fun getHeaderPositionForItem(position: Int) = listener.findHeaderPosition(position)
        override fun getHeaderLayout() = listener.getHeaderLayoutId()
        override fun bindHeaderData(position: Int, view: View?) = listener.bindHeader(position, view)
        override fun isHeader(position: Int) = listener.isHeader2(position)
    })
