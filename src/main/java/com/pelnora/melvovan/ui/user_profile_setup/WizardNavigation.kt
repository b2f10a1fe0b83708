package com.pelnora.melvovan.ui.user_profile_setup

import androidx.appcompat.app.AppCompatActivity
import helpers.MessageHelper

/** The wizard host's NavController (its NavHostFragment is R.id.nav_host_fragment). */
fun MessageHelper.navController(activity: AppCompatActivity) = findNavController(activity)
