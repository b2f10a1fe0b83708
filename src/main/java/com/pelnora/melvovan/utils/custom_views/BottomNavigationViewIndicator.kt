/*
 * Draws a pill-shaped bar that follows the selected item of a ListenableBottomNavigationView,
 * found in the same parent by the ID given in the bottomNavigationViewId attribute. On attach it
 * takes the navigation view's first child as the menu view and registers a selection listener.
 * That listener animates the bar to the new index. The rectLeft and rectRight animators write the
 * bar's edges through the two setters, and each write redraws it. After detach, menuView is null,
 * so moves are ignored.
 */
package com.pelnora.melvovan.utils.custom_views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import chat.ChatDetailsViewModel
import com.melvovan.nurseapp.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import selection.SelectedIndexListener

@SuppressLint("Recycle")
class BottomNavigationViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val indicatorRect = RectF()
    private val paint = Paint()
    private var navViewId = 0
    private var menuView: BottomNavigationMenuView? = null
    private var animatorSet: AnimatorSet? = null

    init {
        paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        paint.style = Paint.Style.FILL
        context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationViewIndicator).run {
            navViewId = getResourceId(R.styleable.BottomNavigationViewIndicator_bottomNavigationViewId, -1)
            recycle()
        }
    }

    private fun moveIndicatorTo(index: Int, animated: Boolean) {
        val child = (menuView ?: return).getChildAt(index)
        val destLeft = child.left.toFloat()
        val destRight = child.right.toFloat()
        // The bar is inset by a fifth of the item width on each side, using integer division. For
        // an item from 0 to 100 px, it spans 20 to 80.
        val rect = RectF(destLeft + child.width / 5, 0f, destRight - child.width / 5, height.toFloat())

        if (animated) {
            // Cancelling the running animation stops two animator sets from writing the same edges
            // at once.
            animatorSet?.cancel()
            animatorSet = AnimatorSet().apply {
                // ObjectAnimator finds setRectLeft and setRectRight by these property names at run
                // time. That is why the setters carry @Keep.
                playTogether(ObjectAnimator.ofFloat(this@BottomNavigationViewIndicator, "rectLeft", indicatorRect.left, rect.left),
                        ObjectAnimator.ofFloat(this@BottomNavigationViewIndicator, "rectRight", indicatorRect.right, rect.right))
                interpolator = FastOutSlowInInterpolator()
                duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                start()
            }
        } else {
            indicatorRect.set(rect)
            postInvalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val navView = (parent as View).findViewById<ListenableBottomNavigationView>(navViewId)!!
        // The first child of a BottomNavigationView is its menu view, whose children are the item
        // views indexed by moveIndicatorTo.
        menuView = navView.getChildAt(DEFAULT_INDEX) as BottomNavigationMenuView
        navView.listeners.add(SelectedIndexListener(navView) {
            moveIndicatorTo(it, true)
        })
        post(ChatDetailsViewModel(this, 2))
    }

    /** Puts the indicator under the navigation view's selected item, without animation. */
    internal fun moveIndicatorToSelected() {
        val navView = (parent as View).findViewById<ListenableBottomNavigationView>(navViewId) ?: return
        val menu = navView.menu
        for (index in 0 until menu.size()) {
            // Menu order matches the menu view's child order, so the menu index also picks the
            // item view.
            if (menu.getItem(index).itemId == navView.selectedItemId) moveIndicatorTo(index, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        menuView = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A corner radius of half the height makes the ends fully round.
        canvas.drawRoundRect(indicatorRect, height / 2f, height / 2f, paint)
    }

    @Keep
    fun setRectLeft(v: Float) {
        indicatorRect.left = v
        indicatorRect.set(indicatorRect)
        postInvalidate()
    }

    @Keep
    fun setRectRight(v: Float) {
        indicatorRect.right = v
        indicatorRect.set(indicatorRect)
        postInvalidate()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
