package app.network.error

import androidx.appcompat.app.AppCompatActivity

/** addBackPressedCallback with the activity passed first, as the ACH host calls it. */
fun addBackPressedCallback(activity: AppCompatActivity, action: () -> Unit) = activity.addBackPressedCallback(action)
