package app.auth.phone

import android.view.View
import app.databinding.PhoneInputBinding

/** The part of the phone field the user presses: the country picker, locked while a request runs. */
val PhoneInputBinding.submitButton: View get() = countryCode
