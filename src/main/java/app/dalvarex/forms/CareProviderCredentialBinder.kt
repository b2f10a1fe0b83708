/*
 * Fills the care provider form from a loaded Credential, then either refreshes submit state or
 * locks the form. Only the first documentData entry is read; its application, contact and
 * demographic sections are copied into the fragment's binding, and the fragment is asked to update
 * its country flag and set up dropdowns. Nothing runs when the fragment has no binding.
 */
package app.dalvarex.forms

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.network.error.reformatTimestamp
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential

class CareProviderCredentialBinder(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment) :
    Function1<Credential, Unit> {
    override fun invoke(it: Credential) {
        // When the fragment's binding is null, the credential is ignored.
        fragment.binding?.let { binding ->
            // Only unavailable or rejected credentials can still be edited
            val isEditable = it.status == "UNAVAILABLE" || it.status == "REJECTED"

            // Feedback shows when the feedback is non-blank or when isExpiryExpired() reports
            // true.
            binding.feedbackGrp.isVisible =
                !it.feedback.isNullOrBlank() || it.isExpiryExpired()
            val feedback = it.feedback
            // Feedback of only spaces is written as is, while null or empty feedback falls back to
            // the expired message; the text is set even when the group stays hidden.
            binding.feedbackText.setText(if (feedback.isNullOrEmpty()) fragment.getString(R.string.credential_expired) else feedback)

            // A null or empty documentData list, or a null careProviderForm, skips all field
            // filling and the lock step below.
            it.documentData?.getOrNull(0)?.careProviderForm?.let { form ->
                form.applicationInfo.let {
                    binding.firstName.setText(it.firstName)
                    binding.middleName.setText(it.middleName)
                    binding.lastName.setText(it.lastName)
                    binding.ssn.setText(it.ssn)
                    binding.aliases.setText(it.aliases)
                    // The date is converted between the two patterns given, and the result is
                    // turned into text with toString().
                    binding.dateOfBirth.setText(
                        it.dateOfBirth.reformatTimestamp(
                            "d MMM yyyy",
                            "yyyy-MM-dd",
                            false
                        ).toString()
                    )
                    binding.placeOfBirth.setText(it.placeOfBirth)
                }

                form.contactInformation.let {
                    binding.addressLine1.setText(it.addressLine1)
                    binding.addressLine2.setText(it.addressLine2)
                    binding.city.setText(it.city)
                    binding.state.setText(it.state)
                    binding.zipcode.setText(it.zipcode)
                    binding.country.setText(it.country)
                    binding.priorState.setText(it.priorState)
                    binding.email.setText(it.email)
                    binding.phoneRow.phone.setText(it.phone)
                    // The country code drives the flag through the fragment rather than being
                    // written to a view.
                    fragment.updateCountryFlag(it.countryCode)
                }

                form.demographics.let {
                    binding.sex.setText(it.sex)
                    // The stored value is compared with strings in the current locale, so it
                    // matches only in that wording; any other value, null included, shows the
                    // other string.
                    val raceText =
                        if (it.race == fragment.getString(R.string.black)) R.string.black
                        else if (it.race == fragment.getString(R.string.brown)) R.string.brown
                        else if (it.race == fragment.getString(R.string.grey)) R.string.grey
                        else if (it.race == fragment.getString(R.string.white)) R.string.white
                        else if (it.race == fragment.getString(R.string.bald)) R.string.bald
                        else R.string.other
                    // setText receives a resource id here, not the stored value.
                    binding.race.setText(raceText)

                    val hairColorText =
                        if (it.hairColor == fragment.getString(R.string.black)) R.string.black
                        else if (it.hairColor == fragment.getString(R.string.brown)) R.string.brown
                        else if (it.hairColor == fragment.getString(R.string.grey)) R.string.grey
                        else if (it.hairColor == fragment.getString(R.string.white)) R.string.white
                        else if (it.hairColor == fragment.getString(R.string.bald)) R.string.bald
                        else R.string.other
                    binding.hairColor.setText(hairColorText)

                    binding.height.setText(it.height)
                    binding.weight.setText(it.weight)

                    // Eye colour uses its own list: blue and green replace white and bald, so a
                    // stored white eye colour shows as other.
                    val eyeColorText =
                        if (it.eyeColor == fragment.getString(R.string.black)) R.string.black
                        else if (it.eyeColor == fragment.getString(R.string.brown)) R.string.brown
                        else if (it.eyeColor == fragment.getString(R.string.grey)) R.string.grey
                        else if (it.eyeColor == fragment.getString(R.string.blue)) R.string.blue
                        else if (it.eyeColor == fragment.getString(R.string.green)) R.string.green
                        else R.string.other

                    binding.eyeColor.setText(eyeColorText)

                    // Called once the sex, race, hair and eye fields have been written.
                    fragment.setupDropdowns()
                }

                // Editability comes from the status check above: only UNAVAILABLE or REJECTED keep
                // the fields enabled.
                if (isEditable) {
                    fragment.updateSubmitState()
                } else {
                    // Lock the form: disable every field, one level into nested layouts
                    binding.constraint.children.forEach { child ->
                        if (child is ConstraintLayout) {
                            // The ConstraintLayout or LinearLayout itself keeps its enabled state;
                            // only its direct children are turned off, so views nested deeper stay
                            // enabled.
                            child.children.forEach { grandChild ->
                                grandChild.isEnabled = false
                            }
                        } else if (child is LinearLayout) {
                            child.children.forEach { grandChild ->
                                grandChild.isEnabled = false
                            }
                        } else {
                            // Any other view, including other kinds of ViewGroup, is disabled
                            // itself without touching its children.
                            child.isEnabled = false
                        }
                    }
                }
            }
        }
    }
}
