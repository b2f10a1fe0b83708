/*
 * Turns the slider's get-started callback into a programmatic click on the skip text view.
 */
package com.pelnora.melvovan.ui.onboarding.onboarding_slider

import app.databinding.FragmentSliderBinding

class GetStartedClickListener(val binding: FragmentSliderBinding) : SliderPagerAdapter.OnGetStartedListener {
    override fun onGetStarted() {
        binding.skipTv.performClick()
    }
}
