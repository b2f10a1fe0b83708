package fingerprint

import android.content.SharedPreferences
import storage.PreferenceStore

/** The app's shared preferences, as the fingerprint step reads them. */
internal fun PreferenceStore.get(): SharedPreferences = preferences
