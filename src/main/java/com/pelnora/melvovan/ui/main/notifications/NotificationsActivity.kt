/*
 * Hosts the notifications navigation graph and injects this screen's dependencies by hand.
 * onCreate fills the base class's session manager and preferences and the view model factory from
 * a freshly built home component, and only then calls the base onCreate. It reads two intent
 * extras, inflates the layout, and installs the graph last. If the shift request extra is present,
 * the graph opens on one of two shift request screens, chosen by the saved user id. Fragments
 * reach the same view model through the activity scope.
 */
package com.pelnora.melvovan.ui.main.notifications

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.di.HomeComponent
import navhost.NavHostHelper
import app.notifications.NotificationsViewModel
import com.melvovan.nurseapp.R

class NotificationsActivity : BaseActivity() {

    /**
     * Assigned at the very start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeComponent: HomeComponent
    /**
     * Must be set before viewModel is first read, because the viewModels lambda returns this
     * factory when it creates the view model.
     */
    lateinit var factory: ViewModelProvider.Factory

    var shiftRequestId: String? = null
    /**
     * Set to true when the extra is present at all, whatever value it carries.
     */
    var navigateToShiftRequest = false

    private val viewModel: NotificationsViewModel by viewModels {
        factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = applicationComponent().homeComponentBuilder().build()
        homeComponent = component

        // Injects the base class dependencies and the view model factory
        val appComponentImpl = component.appComponentImpl
        sessionManager = appComponentImpl.sessionManagerProvider.get()
        preferences = appComponentImpl.preferencesProvider.get()
        factory = component.viewModelFactory()

        // Creates the view model before the base class sets up
        viewModel

        super.onCreate(savedInstanceState)

        intent?.let {
            if (it.hasExtra("shift_request_id")) {
                shiftRequestId = it.getStringExtra("shift_request_id")
            }
            if (it.hasExtra("navigate_to_shift_request")) {
                navigateToShiftRequest = true
            }
        }

        // If the layout's root is not a LinearLayout, the cast fails with ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.activity_notifications, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as LinearLayout)

        val navController = NavHostHelper.findNavController(this)
        val graph = navController.navInflater.inflate(R.navigation.notifications_nav)

        // The id "IN" starts the graph on shiftRequestsFragment, and any other value, including
        // null, starts it on shiftRequestAgencyFragment; without the extra, the graph keeps its
        // own start destination.
        if (navigateToShiftRequest) {
            if (viewModel.getSavedUserId() == "IN") graph.setStartDestination(R.id.shiftRequestsFragment)
            else graph.setStartDestination(R.id.shiftRequestAgencyFragment)
        }

        // The graph is set only after the start destination is chosen, so the choice takes effect
        // on the first screen shown.
        navController.setGraph(graph, null)
    }

    /** The toolbar's back arrow: the same as pressing Back (pops the graph, or closes the screen). */
    fun moveBack() = onBackPressedDispatcher.onBackPressed()
}
