/*
 * Hosts the onboarding image slider. onAttach fetches a PreferenceStore from the activity's
 * component. onViewCreated then clears the show_onboarding flag, wires the pager, tabs and skip
 * button, and posts the first auto-scroll. The fragment itself is handed to AutoScrollRunnable,
 * SliderPageChangeListener and RoomClickListener. The get-started button on the last page reaches
 * the skip button's listener through GetStartedClickListener.
 */
package com.pelnora.melvovan.ui.onboarding.onboarding_slider

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseFragment
import app.ui.callbacks.RoomClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import app.databinding.FragmentSliderBinding
import slider.AutoScrollRunnable
import slider.SliderPageChangeListener
import storage.PreferenceStore

class SliderFragment : BaseFragment<ViewBinding>() {

    var currentPage = INITIAL_INDEX
    var autoScrollEnabled = true

    /**
     * Tied to the main looper, so autoScrollRunnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val autoScrollRunnable = AutoScrollRunnable(this)
    lateinit var userPreferences: PreferenceStore

    /**
     * Looks up the tab layout, skip text and pager in that order, moving missingId forward before
     * each lookup. A layout lacking skipTv therefore throws naming skipTv. The root must be a
     * ConstraintLayout or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_slider, container, false)
        // id reported when a required child view is absent
        var missingId = R.id.onBoardingTabLayout
        val onBoardingTabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.onBoardingTabLayout)
        if (onBoardingTabLayout != null) {
            missingId = R.id.skipTv
            val skipTv = ViewBindings.findChildViewById<TextView>(view, R.id.skipTv)
            if (skipTv != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                if (viewPager != null) {
                    return FragmentSliderBinding(view as ConstraintLayout, onBoardingTabLayout, skipTv, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the host to OnboardingActivity, so attaching to any other activity throws
        // ClassCastException; onAttach runs before onViewCreated, which reads userPreferences.
        val component = (activity as OnboardingActivity).onboardingComponent
        userPreferences = component.container.preferenceStoreProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Written on every view creation, so once the slider has been shown the flag stays false.
        userPreferences.getPreferences().edit { putBoolean("show_onboarding", false) }

        (binding as FragmentSliderBinding?)?.apply {
            val pagerAdapter = SliderPagerAdapter(GetStartedClickListener(this))
            viewPager.adapter = pagerAdapter
            // autoRefresh is false, so the tabs are built from the adapter now and are not rebuilt
            // if the adapter's data set changes later.
            onBoardingTabLayout.setupWithViewPager(viewPager, false)
            viewPager.addOnPageChangeListener(SliderPageChangeListener(this@SliderFragment))
        }

        handler.postDelayed(autoScrollRunnable, 5000) // 5000 ms = 5 seconds

        (binding as FragmentSliderBinding?)?.apply {
            val roomClickListener = RoomClickListener(this@SliderFragment, 1)
            skipTv.setOnClickListener(roomClickListener)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
