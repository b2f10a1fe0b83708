package app.banking.home

import storage.PreferenceStore

/** The store's shared preferences, under the call form the bank home binder uses. */
internal fun PreferenceStore.getSharedPreferences() = sharedPreferences
