package slider

import app.databinding.FragmentSliderBinding
import com.pelnora.melvovan.ui.onboarding.onboarding_slider.SliderFragment

/**
 * Moves the slider to the next page every 5 seconds while auto-scroll is on. It stops on the last
 * page, once the user has swiped (autoScrollEnabled off) or when the view is gone.
 */
class AutoScrollRunnable(private val fragment: SliderFragment) : Runnable {
    override fun run() {
        val viewPager = (fragment.binding as FragmentSliderBinding?)?.viewPager ?: return
        val count = viewPager.adapter?.count ?: return
        if (!fragment.autoScrollEnabled || fragment.currentPage >= count - 1) return
        fragment.currentPage++
        viewPager.setCurrentItem(fragment.currentPage, true)
        fragment.handler.postDelayed(this, 5000)
    }
}
