package app.profilesetup

import android.view.View
import android.view.View.OnClickListener
import com.pelnora.melvovan.ui.user_profile_setup.SetGenderFragment
import app.databinding.FragmentSetGenderBinding

/**
 * A custom [OnClickListener] for submitting the selected gender.
 *
 * @param binding The binding object for the gender screen
 */
class GenderClickListener(
    private val genderFragment: SetGenderFragment,
    private val binding: FragmentSetGenderBinding
) : OnClickListener {
    companion object {
        /**
         * Sent when no checkbox is selected, so field 4 becomes an empty string.
         */
        const val DEFAULT_VALUE = ""
    }

    /**
     * Called when the view is clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        val viewModel = genderFragment.viewModel
        // Profile field 4 holds the gender code of the selected checkbox
        viewModel.updateProfileField(
            4,
            when {
                // Matched by reference against the box remembered by GenderCheckedListener, not by
                // checked state.
                genderFragment.selectedCheckBox == binding.male.checkBox -> "M"

                genderFragment.selectedCheckBox == binding.female.checkBox -> "F"

                genderFragment.selectedCheckBox == binding.other.checkBox -> "O"

                genderFragment.selectedCheckBox == binding.notKnown.checkBox -> "NOT_KNOWN"

                else -> DEFAULT_VALUE
            }
        )
    }

}
