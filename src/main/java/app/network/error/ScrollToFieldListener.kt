/*
 * On each global layout pass, estimates the keyboard height as root view height minus visible
 * frame height. When that gap exceeds 250 pixels, it smoothly scrolls so the bottom of the scroll
 * view's last child plus padding lines up with the view's lower edge. Padding is converted from dp
 * and defaults to 40.
 */
package app.network.error

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.ScrollView
import kotlin.math.abs

class ScrollToFieldListener(val scrollView: ScrollView, val padding: Int?) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        scrollView.getWindowVisibleDisplayFrame(r)
        val screenHeight = scrollView.rootView.height
        val keypadHeight = screenHeight - (r.bottom - r.top)

        if (abs(keypadHeight) > 250) { // Keyboard is opened
            val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
            val scrollToY = lastChild.bottom + dpToPx(padding ?: 40) // Extra padding
            // A positive amount scrolls down; a negative amount scrolls back up when the content
            // is already past that point.
            val scrollAmount = scrollToY - (scrollView.scrollY + scrollView.height)
            scrollView.smoothScrollBy(0, scrollAmount) // Scroll to the field
        }
    }
}
