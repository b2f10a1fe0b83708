package app.dalvarex.forms

import com.pelnora.melvovan.data.model.ContactInformation

// The care-provider contact section under the names the credential binder reads it by.
val ContactInformation.state get() = homePhone
val ContactInformation.priorState get() = jobPhone
val ContactInformation.zipcode get() = zipCode
val ContactInformation.country get() = county
val ContactInformation.phone get() = jobPhoneNumber
val ContactInformation.countryCode get() = phoneCountryCode

/** The navigation-args presence check, under the name the care-provider form's args call. */
fun app.dependents2.NavArgsUtils.containsArgument(bundle: android.os.Bundle, name: String, argsClass: Class<*>, key: String) =
    hasArgument(bundle, name, argsClass, key)
