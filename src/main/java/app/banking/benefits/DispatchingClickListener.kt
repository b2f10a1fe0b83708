/*
 * Serves two unrelated screens through one click listener. On the opt-out dialog it resets the
 * attachment step. On the personal details form it checks the phone number, then either shows an
 * error or submits every form field to the view model. Because the casts happen on each click, a
 * wrongly paired binding and fragment only fails when the view is tapped.
 */
package app.banking.benefits

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.databinding.OptedOutDialodLayoutBinding
import app.databinding.PersonalDetailsBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import app.network.error.isLengthTen

/**
 * Which branch runs depends only on kind: 0 expects an OptedOutDialodLayoutBinding with an
 * OptOutDialogFragment, and any other value expects a PersonalDetailsBinding with a
 * PersonalDetailsFragment. A mismatched pair throws ClassCastException on click.
 */
class DispatchingClickListener : View.OnClickListener {

    val binding: ViewBinding
    val fragment: Fragment
    val kind: Int

    constructor(kind: Int, fragment: Fragment, binding: ViewBinding) {
        this.kind = kind
        this.fragment = fragment
        this.binding = binding
    }

    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                // Clears the selected file and goes back to the first page
                val addDependentBinding = this.binding as OptedOutDialodLayoutBinding
                val dialogFragment = this.fragment as OptOutDialogFragment
                addDependentBinding.viewFlipper.displayedChild = 0
                dialogFragment.viewModel.attachmentFile = null
                // Called after the attachment is set to null, so any check it makes of the
                // attachment already sees the cleared value.
                dialogFragment.updateSubmitButton()
            }
            else -> {
                val personalDetailsBinding = this.binding as PersonalDetailsBinding
                val personalDetailsFragment = this.fragment as PersonalDetailsFragment
                val phoneInput = personalDetailsBinding.phoneInput
                val phoneText = phoneInput.phone.text
                // An empty phone field passes and is submitted as an empty string. Only non-empty
                // text that fails isLengthTen is rejected: for example, "12345" sets the field
                // error and nothing is submitted.
                if (!phoneText.isNullOrEmpty() && !(phoneInput.phone.text.toString().isLengthTen())) {
                    phoneInput.phoneLayout.setError(personalDetailsFragment.getString(R.string.phone_number_field_validations))
                } else {
                    // Arguments go in a fixed order: full name, email, address, phone, then the
                    // gender code.
                    personalDetailsFragment.personalDetailsViewModel.updatePersonalDetails(
                        personalDetailsBinding.fullName.text.toString(),
                        personalDetailsBinding.email.text.toString(),
                        personalDetailsBinding.address.text.toString(),
                        phoneInput.phone.text.toString(),
                        // Gender is sent as a code
                        when {
                            // The gender text is compared exactly against localized string
                            // resources. Any text that matches none of the three, including an
                            // empty field, falls through to "O".
                            personalDetailsBinding.gender.text.toString() == personalDetailsFragment.getString(R.string.male) -> {
                                "M"
                            }
                            personalDetailsBinding.gender.text.toString() == personalDetailsFragment.getString(R.string.female) -> {
                                "F"
                            }
                            personalDetailsBinding.gender.text.toString() == personalDetailsFragment.getString(R.string.not_know) -> {
                                "NOT_KNOWN"
                            }
                            else -> {
                                "O"
                            }
                        }
                    )
                }
            }
        }
    }
}
