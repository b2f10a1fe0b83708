package facility

import adapters.ImagePagerAdapter
import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.databinding.ActivityFacilityOrAgencyDetailsBinding

/**
 * Both callbacks that get a position select it on the page indicator so it follows the pager; the
 * other does nothing.
 */
class ImagePagerListener(
    val binding: ActivityFacilityOrAgencyDetailsBinding
) : DiscreteScrollView.c_2<ImagePagerAdapter.ViewHolder> {
    override fun a(holder: ImagePagerAdapter.ViewHolder?) {
    }

    override fun b(position: Int, current: ImagePagerAdapter.ViewHolder?, next: ImagePagerAdapter.ViewHolder?) {
        binding.pageIndicator.setSelection(position)
    }

    override fun c(holder: ImagePagerAdapter.ViewHolder?, position: Int) {
        binding.pageIndicator.setSelection(position)
    }
}
