/*
 * Keeps the details screen's page indicator in step with the image pager by moving the selected
 * dot as the user scrolls.
 */
package facility

import adapters.ImagePagerAdapter
import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.databinding.ActivityFacilityOrAgencyDetailsBinding

class ImagePagerListener(
    val binding: ActivityFacilityOrAgencyDetailsBinding
) : DiscreteScrollView.ScrollStateChangeListener<ImagePagerAdapter.ViewHolder> {
    override fun onScrollStart(currentItemHolder: ImagePagerAdapter.ViewHolder, adapterPosition: Int) {
    }

    override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: ImagePagerAdapter.ViewHolder?, newCurrent: ImagePagerAdapter.ViewHolder?) {
        // During a scroll the dot follows the page the scroll started from; the final page is set
        // only in onScrollEnd.
        binding.pageIndicator.setSelection(currentPosition)
    }

    override fun onScrollEnd(currentItemHolder: ImagePagerAdapter.ViewHolder, adapterPosition: Int) {
        binding.pageIndicator.setSelection(adapterPosition)
    }
}
