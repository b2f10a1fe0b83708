package app.home.actions

import androidx.core.content.edit
import storage.PreferenceStore

// The device time of the last clock action and the user it was made for, kept with the app's
// preferences.

fun PreferenceStore.setClockInTime(time: Long) = preferences.edit { putLong("clock_in_time", time) }

fun PreferenceStore.getCurrentTime(): Long = System.currentTimeMillis()

fun PreferenceStore.setClockInUserId(userId: String?) = preferences.edit { putString("clock_in_user_id", userId) }
