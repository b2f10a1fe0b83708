// Stands in for com.yarolegovich.discretescrollview.DiscreteScrollView (1.4.x), which no served
// library provides: a horizontal RecyclerView that snaps to one item at a time and tells its
// listeners which item is current, with just the members the app calls.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class DiscreteScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    interface ScrollStateChangeListener<T : ViewHolder> {
        fun onScrollStart(currentItemHolder: T, adapterPosition: Int)
        fun onScrollEnd(currentItemHolder: T, adapterPosition: Int)
        fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: T?, newCurrent: T?)
    }

    /**
     * The library lays items out with its own layout manager; here a horizontal
     * LinearLayoutManager and a PagerSnapHelper give the one-item snapping.
     */
    private val layout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val itemChangedListeners = mutableListOf<OnItemChangedListener<ViewHolder>>()
    private val scrollStateListeners = mutableListOf<ScrollStateChangeListener<ViewHolder>>()

    /** Adapter position of the item snapped in place (-1 while there is none). */
    var currentItem = NO_POSITION
        private set

    init {
        layoutManager = layout
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val holder = findViewHolderForAdapterPosition(currentItem)
                if (newState == SCROLL_STATE_DRAGGING && holder != null) {
                    scrollStateListeners.forEach { it.onScrollStart(holder, currentItem) }
                } else if (newState == SCROLL_STATE_IDLE) {
                    val first = layout.findFirstCompletelyVisibleItemPosition()
                    val position = if (first != NO_POSITION) first else layout.findFirstVisibleItemPosition()
                    findViewHolderForAdapterPosition(position)?.let { h -> scrollStateListeners.forEach { it.onScrollEnd(h, position) } }
                    setCurrent(position)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val next = if (dx > 0) currentItem + 1 else currentItem - 1
                // The library reports the cumulative progress toward the next item, between -1 and
                // 1; this stub passes only this scroll event's dx divided by the view width.
                val fraction = if (width > 0) dx.toFloat() / width else 0f
                scrollStateListeners.forEach {
                    it.onScroll(fraction, currentItem, next, findViewHolderForAdapterPosition(currentItem), findViewHolderForAdapterPosition(next))
                }
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        currentItem = NO_POSITION
        setCurrent(if ((adapter?.itemCount ?: 0) > 0) 0 else NO_POSITION)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        setCurrent(position)
    }

    private fun setCurrent(position: Int) {
        if (position == currentItem) return
        currentItem = position
        val holder = findViewHolderForAdapterPosition(position)
        itemChangedListeners.forEach { it.onCurrentItemChanged(holder, position) }
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnItemChangedListener(listener: OnItemChangedListener<*>) {
        itemChangedListeners += listener as OnItemChangedListener<ViewHolder>
    }

    fun removeItemChangedListener(listener: OnItemChangedListener<*>) {
        itemChangedListeners.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    fun addScrollStateChangeListener(listener: ScrollStateChangeListener<*>) {
        scrollStateListeners += listener as ScrollStateChangeListener<ViewHolder>
    }
}
