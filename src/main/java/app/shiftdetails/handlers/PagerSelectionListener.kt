package app.shiftdetails.handlers

import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.databinding.ListScreenBinding

class PagerSelectionListener(
    private val binding: ListScreenBinding
) : DiscreteScrollView.c_2<CarouselAdapter.ViewHolder> {

    /**
     * a does nothing. b and c both move the indicator to their position argument, keeping it in
     * step with the carousel.
     */
    override fun a(p0: CarouselAdapter.ViewHolder) = Unit

    override fun b(position: Int, p1: CarouselAdapter.ViewHolder, p2: CarouselAdapter.ViewHolder) {
        binding.pageIndicator.setSelection(position)
    }

    override fun c(p0: CarouselAdapter.ViewHolder, currentPosition: Int) {
        binding.pageIndicator.setSelection(currentPosition)
    }
}
