/*
 * Supplies the onboarding slider pages to a ViewPager. Each page inflates item_onboarding_slider
 * and takes its image from imageResIds, plus its title and subtitle from two string arrays at the
 * same position. The page view is added to the container directly and doubles as the key object,
 * which destroyItem removes and isViewFromObject compares by equality. The get-started button is
 * visible only at position 3. It reports through ActionClickListener, which receives this adapter,
 * to onboardingListener.
 */
package com.pelnora.melvovan.ui.onboarding.onboarding_slider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.callbacks.ActionClickListener
import com.melvovan.nurseapp.R

class SliderPagerAdapter(
    val onboardingListener: OnGetStartedListener
) : PagerAdapter() {

    // drawable resource ids, one per page
    val imageResIds: List<Int> = listOf(
        2131231389,
        2131231119,
        2131231156,
        2131231376,
    )

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    /**
     * The page count comes from the id list alone, so each string array needs at least that many
     * entries or the array lookup throws an index error.
     */
    override fun getCount(): Int = imageResIds.size

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_onboarding_slider, container, false)

        // id reported when a required child view is absent
        var missingId = R.id.getStartedBtn
        val getStartedBtn = ViewBindings.findChildViewById<Button>(view, R.id.getStartedBtn)
        if (getStartedBtn != null) {
            missingId = R.id.onBoardingImg
            val img = ViewBindings.findChildViewById<ImageView>(view, R.id.onBoardingImg)
            if (img != null) {
                missingId = R.id.subTitleTv
                val subTitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.subTitleTv)
                if (subTitleTv != null) {
                    missingId = R.id.titleTv
                    val titleTv = ViewBindings.findChildViewById<TextView>(view, R.id.titleTv)
                    if (titleTv != null) {
                        val layout = view as ConstraintLayout
                        img.setImageDrawable(ContextCompat.getDrawable(container.context, imageResIds[position]))
                        titleTv.text =
                            container.context.resources.getStringArray(R.array.oboarding_title_list)[position]
                        subTitleTv.text =
                            container.context.resources.getStringArray(R.array.oboarding_sub_title_list)[position]

                        // the button is shown on the last page only
                        getStartedBtn.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE
                        getStartedBtn.setOnClickListener(ActionClickListener(this, 2))
                        (container as ViewPager).addView(layout, 0)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * The owner that reacts to get-started implements this; only onGetStarted needs an override,
     * since onButtonClick defaults to it.
     */
    interface OnGetStartedListener {
        fun onGetStarted()

        /** The get-started button's click, as the shared click listener calls it. */
        fun onButtonClick() = onGetStarted()
    }
}
