package storage

import androidx.core.content.edit

/** Message index -> conversation sid of each chat file already downloaded. */
val PreferenceStore.indexToFileUri: Map<Long, String>
    get() = downloadedMediaIndexes

/** Stores one string preference. */
fun PreferenceStore.savePreference(key: String, value: String) =
    getPreferences().edit { putString(key, value) }
