/*
 * Hosts the missed-punches screens. It builds the screen's DI component, injects its factory,
 * inflates a container with a toolbar and retitles that toolbar as navigation moves between
 * destinations. The calendar icon is visible only on the list destination. Tapping it flags the
 * activity-scoped view model so the day picker opens. Fragments reach missedPunchesComponent
 * through this activity to inject themselves.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import app.databinding.IncludeContainerBinding
import app.di.MissedPunchesComponent
import navigation.NavigationExtension
import app.listeners4.ActionClickListener2
import app.listeners4.CymeVioViewModel
import javax.inject.Inject

class MissedPunchesActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * This is lazy, so factory is first read on first access, after injection in onCreate.
     */
    private val viewModel by viewModels<CymeVioViewModel> { factory }

    private lateinit var binding: IncludeContainerBinding
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Fragments read this in onAttach; only this activity assigns it.
     */
    lateinit var missedPunchesComponent: MissedPunchesComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {

        // The component must exist and inject before super.onCreate, because fragments restored
        // during super.onCreate attach and read missedPunchesComponent; otherwise the lateinit
        // access would throw.
        missedPunchesComponent = getAppComponent().missedPunchesComponent().create()
        missedPunchesComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = IncludeContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = NavigationExtension.getNavControllerMain(this)

        binding.toolbar.notifications.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_calendar_dark)
        )
        binding.toolbar.backButton.setOnClickListener(ActionClickListener2(this, 0))


        // This runs on every destination change and sets both the icon's visibility and the title.
        // Any destination not listed gets the missed-punches title.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            binding.toolbar.notifications.visibility = when (destination.id) {
                R.id.missedPunchesFragment -> View.VISIBLE
                else -> View.GONE
            }

            val title = when (destination.id) {
                R.id.editMissedPunchesFragment -> getString(R.string.edit_missed_punches)
                R.id.requestDetailsFragment -> getString(R.string.request_details)
                R.id.createRequestFragment -> getString(R.string.create_request)
                else -> getString(R.string.missed_punches)
            }
            binding.toolbar.toolbarTitleText.text = title
        }

        binding.toolbar.notifications.setOnClickListener {
            // The calendar icon opens the day filter of the lists (MissedPunchesCalendarLambda).
            viewModel.pendingDateSelection = true
            viewModel.datePickerVisible.value = true

        }

    }

}
