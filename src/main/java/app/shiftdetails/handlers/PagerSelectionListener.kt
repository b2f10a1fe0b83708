package app.shiftdetails.handlers

import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.databinding.ListScreenBinding

class PagerSelectionListener(
    private val binding: ListScreenBinding
) : DiscreteScrollView.ScrollStateChangeListener<CarouselAdapter.ViewHolder> {

    /**
     * onScrollStart does nothing. onScroll and onScrollEnd both move the indicator to their
     * position argument, keeping it in step with the carousel.
     */
    override fun onScrollStart(currentItemHolder: CarouselAdapter.ViewHolder, adapterPosition: Int) = Unit

    override fun onScroll(scrollPosition: Float, position: Int, newPosition: Int, currentHolder: CarouselAdapter.ViewHolder?, newCurrent: CarouselAdapter.ViewHolder?) {
        binding.pageIndicator.setSelection(position)
    }

    override fun onScrollEnd(currentItemHolder: CarouselAdapter.ViewHolder, currentPosition: Int) {
        binding.pageIndicator.setSelection(currentPosition)
    }
}
