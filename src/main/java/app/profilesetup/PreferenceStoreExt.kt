package app.profilesetup

import storage.PreferenceStore

/** Stores the email the user just asked an OTP for (PreferenceStore.setEmail). */
fun PreferenceStore.saveEmail(email: String) = setEmail(email)
