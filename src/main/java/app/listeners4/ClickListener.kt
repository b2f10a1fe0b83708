/*
 * Handles clicks for several screens by branching on the action code given at construction. Each
 * branch casts owner to the fragment type that belongs to that code, so owner and action must
 * match; a mismatch throws ClassCastException. The branches either navigate to request creation,
 * open shift requests on a tab, open the dialer, or build a CareProviderForm from the form's input
 * fields and hand it to the view model. Any code without a constant of its own runs
 * AddProfileImageFragment.onContinueClicked.
 */
package app.listeners4

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.network.error.DateTimeUtils
import app.network.error.navigateIfPresent
import app.ui.base.BaseFragment
import com.pelnora.melvovan.data.model.ApplicationInfo
import com.pelnora.melvovan.data.model.CareProviderForm
import com.pelnora.melvovan.data.model.ContactInformation
import com.pelnora.melvovan.data.model.Demographics
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment
import com.pelnora.melvovan.ui.onboarding.master_pin.ContactAdminFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment

class ClickListener(val owner: BaseFragment<*>, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only 0 to 3 have branches; every other value, negative or large, reaches the else
        // branch.
        when (action) {
            CREATE -> {
                val fragment = owner as CymeVioShiftsFragment
                // punchDate goes through DateTimeUtils.reformatTimestamp with the patterns "MMM d,
                // yyyy" and "d MMM yyyy", and the result is passed as text to
                // CreateRequestDirections.
                fragment.findNavController().navigateIfPresent(
                    CreateRequestDirections(
                        DateTimeUtils.reformatTimestamp(
                            fragment.viewModel.punchDate, "MMM d, yyyy", "d MMM yyyy", false
                        ).toString()
                    )
                )
            }

            // A null selectedTab value opens tab 0.
            OPEN_NOTIFICATIONS -> {
                (owner as AllNotificationsFragment).openShiftRequests(owner.viewModel.selectedTab.value ?: 0)
            }

            CALL -> {
                val dialNumber = "tel:+12025550100 "
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(dialNumber))
                (owner as ContactAdminFragment).startActivity(callIntent)
            }

            SUBMIT_DALVAREX_FORM -> {
                val fragment = owner as CareProviderFormFragment
                val binding = fragment.binding
                // The binding is null once the fragment's view is gone, and then a click submits
                // nothing.
                if (binding != null) {
                    // Every field is sent as the text of its input, so an empty input becomes an
                    // empty string. The date of birth is reformatted between "yyyy-MM-dd" and "d
                    // MMM yyyy", and becomes "" when reformatTimestamp returns null.
                    fragment.viewModel.submitForm(
                        form = CareProviderForm(
                            applicationInfo = ApplicationInfo(
                                firstName = binding.firstName.text.toString(),
                                middleName = binding.middleName.text.toString(),
                                lastName = binding.lastName.text.toString(),
                                ssn = binding.ssn.text.toString(),
                                aliases = binding.aliases.text.toString(),
                                dateOfBirth = DateTimeUtils.reformatTimestamp(
                                    binding.dateOfBirth.text.toString(), "yyyy-MM-dd", "d MMM yyyy", false
                                ) ?: "",
                                placeOfBirth = binding.placeOfBirth.text.toString()
                            ),
                            contactInfo = ContactInformation(
                                addressLine1 = binding.street.text.toString(),
                                addressLine2 = binding.unit.text.toString(),
                                city = binding.city.text.toString(),
                                county = binding.county.text.toString(),
                                zipCode = binding.zip.text.toString(),
                                email = binding.emailAddress.text.toString(),
                                homePhone = binding.homePhone.text.toString(),
                                jobPhone = binding.workPhone.text.toString(),
                                phoneCountryCode = binding.phoneInput.phoneCode.text.toString(),
                                jobPhoneNumber = binding.phoneInput.phone.text.toString()
                            ),
                            demographics = Demographics(
                                sex = binding.sex.text.toString(),
                                race = binding.race.text.toString(),
                                hair = binding.hairColor.text.toString(),
                                height = binding.height.text.toString(),
                                weight = binding.weight.text.toString(),
                                eyes = binding.eyeColor.text.toString()
                            )
                        )
                    )
                }
            }

            else -> (owner as AddProfileImageFragment).onContinueClicked()
        }
    }

    /**
     * onClick checks these values, 0 to 3, against action.
     */
    companion object {
        const val CREATE: Int = 0
        const val OPEN_NOTIFICATIONS: Int = 1
        const val CALL: Int = 2
        const val SUBMIT_DALVAREX_FORM: Int = 3
    }
}
