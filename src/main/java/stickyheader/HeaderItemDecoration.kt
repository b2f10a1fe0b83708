package stickyheader

import android.view.View

/** Holds the contract a list implements so its section headers can stick to the top. */
class HeaderItemDecoration {
    interface StickyHeaderInterface {
        fun isHeader2(itemPosition: Int): Boolean

        fun getHeaderLayoutId(): Int

        fun bindHeader(position: Int, headerView: View?)

        /** The adapter position of the header of the section holding itemPosition. */
        fun findHeaderPosition(itemPosition: Int): Int
    }
}
