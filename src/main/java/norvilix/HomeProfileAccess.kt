package norvilix

import android.content.SharedPreferences
import app.home.actions.ShiftViewModel
import storage.PreferenceStore

// The home view model's stored values, under the names the profile-switch click reads them by.

internal val ShiftViewModel.preferenceStore: PreferenceStore get() = preferences

internal fun PreferenceStore.preferences(): SharedPreferences = preferences
