package com.pelnora.melvovan.ui.main.account.personal_details

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayoutMediator
import androidx.navigation.navArgs
import app.databinding.ActivityPersonalDetailsBinding
import app.di.ProfileComponent
import javax.inject.Inject
import app.profilesetup2.ActionClickListener
import app.profilesetup2.PersonalDetailsArgs
import app.profilesetup2.PersonalDetailsTabConfigurator
import app.profilesetup2.ProfilePagerAdapter
import app.profile.ProfileViewModel

class PersonalDetailsActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var binding: ActivityPersonalDetailsBinding
    private val viewModel: ProfileViewModel by viewModels { factory }

    /**
     * Public and set in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personalDetailsComponent: ProfileComponent

    /**
     * Reading args throws IllegalStateException if the intent is null or carries no extras.
     */
    private val args: PersonalDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Component wiring runs before super.onCreate, and the factory is set before viewModel is
        // first read.
        val profileComponent = ProfileComponent(appComponent.profileComponentFactory().container)
        personalDetailsComponent = profileComponent
        userPreferences = profileComponent.container.preferenceStoreProvider.get()
        userRepository = profileComponent.container.apiServiceProvider.get()
        factory = profileComponent.createFactory()
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.run {
            notifications.visibility = View.GONE
            toolbarTitle.text = getString(R.string.personal_details)
            back.setOnClickListener(ActionClickListener(this@PersonalDetailsActivity, 0))
        }

        // Pages are fragments managed by this activity's fragment manager and lifecycle.
        val pagerAdapter = ProfilePagerAdapter(args.personalInfo, supportFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter

        // The adapter is set first because the mediator builds its tabs from the pager's adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, PersonalDetailsTabConfigurator(this)).attach()
    }
}
