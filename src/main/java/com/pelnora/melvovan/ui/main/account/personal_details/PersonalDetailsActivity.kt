/*
 * Shows personal details as tabbed pages. onCreate sets the session manager, navigator and view
 * model factory from a PersonalDetailsComponentImpl and builds a DependentsArgs binding from the
 * inflated layout. It then sets up the toolbar and connects a ProfilePagerAdapter, built from
 * args.personalInfo, to the ViewPager2 and its TabLayout. Those args are read lazily from the
 * intent extras, so they are parsed only when the adapter is first built.
 */
package com.pelnora.melvovan.ui.main.account.personal_details

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.DependentsArgs
import androidx.navigation.NavArgsLazy
import androidx.viewbinding.ViewBindings
import app.databinding.LayoutToolbarCommonBinding
import app.di.ProfileSubcomponent
import app.dashboard.PersonalDetailsComponentImpl
import app.dashboard.appComponentImpl
import app.dashboard.component
import app.dashboard.navigator
import app.dashboard.navigatorProvider
import app.dashboard.personalDetailsComponent
import app.dashboard.sessionManager
import app.dashboard.sessionManagerProvider
import app.dashboard.viewModelFactory
import javax.inject.Inject
import app.profilesetup2.ActionClickListener
import app.profilesetup2.PersonalDetailsArgs
import app.profilesetup2.PersonalDetailsTabConfigurator
import app.profilesetup2.ProfilePagerAdapter
import app.profile.ProfileViewModel

class PersonalDetailsActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var binding: DependentsArgs
    /**
     * Lazy; the factory must be assigned before first access, which onCreate does before
     * super.onCreate.
     */
    private val viewModel: ProfileViewModel by viewModels { factory }

    /**
     * Holds the component created in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personalDetailsComponent: ProfileSubcomponent

    /**
     * Built from the intent's extras on first access. A null intent or null extras throws
     * IllegalStateException, and the message names the activity.
     */
    private val args: PersonalDetailsArgs by NavArgsLazy(PersonalDetailsArgs::class) {
        intent?.let { it.extras ?: throw IllegalStateException("Activity $this has null extras in $it") }
            ?: throw IllegalStateException("Activity $this has a null Intent")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component wiring is done by hand and finishes before super.onCreate.
        val appComponentImpl = component.personalDetailsComponent().appComponentImpl
        val personalDetailsComponentImpl = PersonalDetailsComponentImpl(appComponentImpl)
        personalDetailsComponent = personalDetailsComponentImpl
        val parentComponent = personalDetailsComponentImpl.appComponentImpl
        sessionManager = parentComponent.sessionManagerProvider.get()
        navigator = parentComponent.navigatorProvider.get()
        factory = personalDetailsComponentImpl.viewModelFactory()
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_personal_details, null, false)

        // Views are resolved by ID; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Checked for presence only; a missing divider aborts with its resource name.
        ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout) ?: missingView(R.id.tabLayout)
        val toolbar = LayoutToolbarCommonBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        )
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager) ?: missingView(R.id.viewPager)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        binding = DependentsArgs(rootLayout, tabLayout, toolbar, viewPager)
        setContentView(rootLayout)
        binding.toolbar.run {
            // This screen hides the toolbar's notifications view.
            notifications.visibility = View.GONE
            toolbarTitleText.text = getString(R.string.personal_details)
            // Inside run, this is the toolbar binding, so the activity has to be named with a
            // label.
            backButton.setOnClickListener(ActionClickListener(this@PersonalDetailsActivity, 0))
        }

        // This is the first read of args, so missing or null extras fail here with
        // IllegalStateException.
        val pagerAdapter = ProfilePagerAdapter(args.personalInfo, supportFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter

        // attach() requires the ViewPager2 to already have its adapter, so this call must stay
        // after the adapter is set; the configurator sets up each tab by its position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, PersonalDetailsTabConfigurator(this)).attach()
    }
}
