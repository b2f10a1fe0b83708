package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.network.error.findNavController

/** The NavController of the activity's own NavHostFragment (its layout's nav host). */
fun FragmentActivity.hostNavController(): NavController = findNavController()
