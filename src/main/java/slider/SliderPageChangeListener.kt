package slider

import androidx.viewpager.widget.ViewPager
import com.pelnora.melvovan.ui.onboarding.onboarding_slider.SliderFragment

/**
 * Keeps the fragment's current page in step with the pager. A swipe by the user ends the
 * auto-scroll, so the pages no longer move on their own.
 */
class SliderPageChangeListener(private val fragment: SliderFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            fragment.autoScrollEnabled = false
            fragment.handler.removeCallbacks(fragment.autoScrollRunnable)
        }
    }
}
