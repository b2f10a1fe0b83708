package app.network.error

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

/** handleBackNavigation in the receiver-first form some hosts call. */
fun handleBackNavigation(activity: FragmentActivity, controller: NavController) = activity.handleBackNavigation(controller)
