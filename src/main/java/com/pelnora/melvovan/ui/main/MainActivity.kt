/*
 * Hosts the main screen. Before the base onCreate runs, it takes its dependencies from
 * appComponent, then builds the binding by looking up each required child view by hand and links
 * the bottom navigation and the NavController in both directions. Launch extras are routed next: a
 * false credential flag opens CredentialsActivity, and a userId either goes to handleIntent when
 * it matches the stored user or starts a profile switch in the view model. handleIntent, also
 * reached from onNewIntent, turns push and call extras into tab changes, screen launches or view
 * model calls, and sends a user with no auth token to onboarding. A destination listener tracks
 * when the user leaves the banking tab so it can stamp the last authentication time.
 */
package com.pelnora.melvovan.ui.main

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallThumbnailActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.utils.custom_views.BottomNavigationViewIndicator
import com.pelnora.melvovan.utils.custom_views.ListenableBottomNavigationView
import app.databinding.MainBinding
import app.di.HomeComponent
import helpers.MessageHelper
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.navigation.DestinationChangedListener
import ui.navigation.NavItemSelectedListener
import network.openNotificationTarget
import startup.NewIntentHandler
import storage.PreferenceStore
import androidx.viewbinding.ViewBindings
import java.lang.ref.WeakReference

class MainActivity : BaseActivity() {

    private lateinit var binding: MainBinding
    lateinit var homeComponent: HomeComponent
    lateinit var baseUserPreferences: PreferenceStore
    private lateinit var factory: ViewModelProvider.Factory

    private val viewModel: HomeViewModel by viewModels { factory }
    /**
     * Holds "destination_banking" while the banking tab is current and "destination_others" after
     * leaving it for shifts, my shifts or account. It starts as others, so the first visit to one
     * of those tabs never writes a timestamp.
     */
    private var currentDestination = "destination_others"

    override fun finish() {
        super.finish()
        // Applies the navigation component's pop animations after finishing, so the exit
        // transition matches the one declared for this activity destination.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        homeComponent = appComponent.homeComponentFactory().create()
        // Member injection for this activity
        userPreferences = appComponent.preferenceStoreProvider.get()
        userRepository = appComponent.apiServiceProvider.get()
        baseUserPreferences = appComponent.preferenceStoreProvider.get()
        // viewModel is created lazily on first access, so this factory only has to be set before
        // that first use, which comes later in onCreate.
        factory = homeComponent.createServiceMap()

        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and each required child is checked here; a missing
        // ID fails at once with a NullPointerException naming the resource.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val bottomNavGrp = ViewBindings.findChildViewById(rootView, R.id.bottomNavGrp) as Group?
            ?: throw missingView(R.id.bottomNavGrp)
        // The indicator is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById(rootView, R.id.bottomNavIndicator) as BottomNavigationViewIndicator? == null) {
            throw missingView(R.id.bottomNavIndicator)
        }
        val bottomNavigation =
            ViewBindings.findChildViewById(rootView, R.id.bottomNavigation) as ListenableBottomNavigationView?
                ?: throw missingView(R.id.bottomNavigation)
        // The cast assumes the top-level view of activity_main is a ConstraintLayout; any other
        // type throws ClassCastException.
        val root = rootView as ConstraintLayout
        binding = MainBinding(root, bottomNavGrp, bottomNavigation)
        setContentView(root)
        val navController = MessageHelper.findNavController(this)
        // Set before the intent is handled, so a push that picks a tab finds them in place.
        binding.bottomNavigation.setOnItemSelectedListener(NavItemSelectedListener(navController))
        // The listener gets the bottom navigation through a WeakReference, so the listener held by
        // the NavController does not keep the view strongly reachable.
        navController.addOnDestinationChangedListener(DestinationChangedListener(WeakReference(binding.bottomNavigation),navController))

        intent?.let { intent ->

            if (intent.hasExtra("is_credential_completed") && !intent.getBooleanExtra(
                    "is_credential_completed",
                    true
                )
            ) {
                // Only an explicit false opens the credentials screen: hasExtra is checked first
                // and the default is true, so a missing extra counts as complete.
                startActivity(Intent(this, CredentialsActivity::class.java))
            }

            if (intent.hasExtra("userId")) {
                intent.getStringExtra("userId")?.let { userId ->
                    viewModel.isRefreshing = true
                    // A push for the signed-in user is handled now. Otherwise switchProfile runs
                    // on the IO dispatcher inside viewModelScope, so it is cancelled with the view
                    // model, and it is told whether the push was a live notification.
                    if (userId == baseUserPreferences.getUserId()) {
                        handleIntent(getIntent())
                    } else {
                        val from_live_notification =
                            intent.getStringExtra("notification_type") == "live_notification"
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.switchProfile(userId, from_live_notification)
                        }
                    }
                }
            }
        }

        // A second listener on the same controller, which runs on every destination change.
        MessageHelper.findNavController(this)
            .addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?,
                ) {
                    when (destination.id) {
                        // The bottom navigation group is hidden on the three profile and location
                        // destinations listed here and shown everywhere else.
                        R.id.multipleProfileFilterFragment,
                        R.id.showLocationFragment,
                        R.id.multipleProfileFragment,
                        -> binding.bottomNavGrp.setVisibility(View.GONE)
                        else -> binding.bottomNavGrp.setVisibility(View.VISIBLE)
                    }

                    when (destination.id) {
                        R.id.shiftsFragment -> {
                            // Leaving banking for shifts, my shifts or account after a successful
                            // authentication stores the current time. The flag is read through
                            // baseUserPreferences and the write goes through userPreferences; both
                            // come from preferenceStoreProvider. Example: banking to
                            // accountFragment with the flag true writes the time and resets to
                            // others. Banking to any destination not listed here leaves the state
                            // at banking, so a later move to one of these three still writes it.
                            if (currentDestination == "destination_banking" && baseUserPreferences.getPreferences().getBoolean("last_authentication_successful",false)) {
                                val editor = userPreferences.getPreferences().edit()
                                editor.putLong("last_authenticated_millis", System.currentTimeMillis())
                                editor.apply()
                            }
                            currentDestination = "destination_others"

                        }

                        R.id.myShiftsHomeFragment -> {
                            if (currentDestination == "destination_banking" && baseUserPreferences.getPreferences().getBoolean("last_authentication_successful",false)) {
                                val editor = userPreferences.getPreferences().edit()
                                editor.putLong("last_authenticated_millis", System.currentTimeMillis())
                                editor.apply()
                            }
                            currentDestination = "destination_others"

                        }

                        // Entering banking only records the state; the timestamp is written on the
                        // way out.
                        R.id.bankingFragment -> currentDestination = "destination_banking"

                        R.id.accountFragment -> {
                            if (currentDestination == "destination_banking" && baseUserPreferences.getPreferences().getBoolean("last_authentication_successful",false)) {
                                val editor = userPreferences.getPreferences().edit()
                                editor.putLong("last_authenticated_millis", System.currentTimeMillis())
                                editor.apply()
                            }
                            currentDestination = "destination_others"

                        }
                    }
                }
            })

        // The observation is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.breakActive.observe(this, NewIntentHandler(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused activity receives its new intent here and routes it exactly as a matching
        // launch intent is routed.
        handleIntent(intent)
    }

    /**
     * With no auth token, every intent, including null, leads to onboarding in a fresh task that
     * clears the back stack. With a token, extras are checked in this order: notification_type
     * plus id, then notification_type alone, then call_action; only the first match runs.
     */
    fun handleIntent(intent: Intent?) {
        if (baseUserPreferences.getAuthToken() != null) {
            intent?.run {
                if (hasExtra("notification_type") && hasExtra("id")) {
                    // A missing id or notification_type becomes an empty string; an empty type
                    // falls to the else branch and is passed to openNotificationTarget.
                    val id = getStringExtra("id")?:""
                    val notificationType = getStringExtra("notification_type")?:""
                    val shiftId = getStringExtra("type_id")
                    val isConfirmedShift = getBooleanExtra("shift_assigned", false)
                    // syncProfile runs in a new CoroutineScope that no lifecycle is linked to, and
                    // the routing below does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.syncProfile(id)
                    }
                    // live_notification posts true to clockedIn through postValue; the four
                    // finance types switch the bottom navigation to the banking tab.
                    when (notificationType) {
                        "live_notification" -> viewModel.clockedIn.postValue(true)
                        "PAYROLL", "BANK", "CARD", "CREDIT-LOAN" -> binding.bottomNavigation.selectedItemId =
                            R.id.bankingFragment
                        else -> openNotificationTarget(this@MainActivity, notificationType, shiftId, isConfirmedShift)

                    }
                } else if (hasExtra("notification_type")) {
                    val notificationType = getStringExtra("notification_type")?:""
                    // Only VIDEO_CALL and the four finance types act here; any other type that
                    // arrives without an id is ignored.
                    if (notificationType == "VIDEO_CALL") {
                        // The thumbnail screen gets the caller details and userId copied directly
                        // from the incoming extras, so each may be null. The notification with ID
                        // 101 is cancelled after the launch.
                        startActivity(Intent(this@MainActivity, CallThumbnailActivity::class.java).also { thumbnailIntent ->
                            thumbnailIntent.putExtra(
                                "room_name",
                                getStringExtra("room_name")
                            )
                            thumbnailIntent.putExtra(
                                "caller_name",
                                getStringExtra("caller_name")
                            )
                            thumbnailIntent.putExtra(
                                "caller_photo",
                                getStringExtra("caller_photo")
                            )
                            thumbnailIntent.putExtra("userId", getStringExtra("userId"))
                        })
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(101)
                    } else if (notificationType == "PAYROLL" || notificationType == "BANK" || notificationType == "CARD" || notificationType == "CREDIT-LOAN") {
                        binding.bottomNavigation.setSelectedItemId(R.id.bankingFragment)
                    }
                } else if (hasExtra("call_action")) {
                    val callAction = getStringExtra("call_action")?:""
                    val roomName = getStringExtra("room_name")?:""
                    val callerName = getStringExtra("caller_name")
                    val callerPhoto = getStringExtra("caller_photo")

                    // Only answer_call acts; any other call_action is ignored. The ACCEPTED status
                    // update runs on IO at the same time as VideoDalvarexActivity opens, so the
                    // call screen may appear before the update completes.
                    if (callAction == "answer_call") {
                        CoroutineScope(Dispatchers.IO).launch {
                            viewModel.updateCallStatus(
                                roomName,
                                "ACCEPTED"
                            )
                        }
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(101)
                        startActivity(Intent(this@MainActivity, VideoDalvarexActivity::class.java).also { mediaIntent ->
                            mediaIntent.putExtra("call_action", callAction)
                            mediaIntent.putExtra("room_name", roomName)
                            mediaIntent.putExtra("caller_name", callerName)
                            mediaIntent.putExtra("caller_photo", callerPhoto)
                        })
                    }
                }
            }
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
