package app.shiftdetails.handlers

import androidx.core.content.edit
import storage.PreferenceStore

// The shift screens' settings kept with the app's preferences: the nurse type ("EN", "IN"
// in-network, "AN" agency) that picks the fields shown, the clock status ("IN" while clocked in) and the user the
// live notification acts for.

val PreferenceStore.language: String? get() = nurseType

val PreferenceStore.countryCode: String? get() = language

fun PreferenceStore.getClockStatus(): String? = preferences.getString("clock_status", null)

fun PreferenceStore.setClockStatus(status: String?) = preferences.edit { putString("clock_status", status) }

var PreferenceStore.notificationAuthToken: String?
    get() = preferences.getString("notification_auth_token", null)
    set(value) = setNotificationAuthToken(value)

var PreferenceStore.notificationUserId: String?
    get() = preferences.getString("notification_user_id", null)
    set(value) = setNotificationUserId(value)
