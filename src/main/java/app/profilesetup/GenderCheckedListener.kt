package app.profilesetup

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.SetGenderFragment
import app.databinding.CheckBoxTitleBinding

/**
 * A custom [OnCheckedChangeListener] for handling gender selection in the gender checkboxes.
 * This class allows you to define actions to be performed when the gender selection changes.
 *
 * @param binding The binding object of the checkbox item.
 */
class GenderCheckedListener(private val binding: CheckBoxTitleBinding, private val genderFragment: SetGenderFragment) : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the gender selection changes.
     *
     * @param buttonView The checkBox whose selection state has changed.
     * @param isChecked  The new selection state of the checkBox.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Handle gender selection change
        val text: TextView = binding.title
        val card: View = binding.content
        // Selecting a box takes over from the previous one; deselecting only restores its look.
        if (isChecked) {
            // Handle checkBox selected action
            if (genderFragment.selectedCheckBox != buttonView) {
                // Uncheck the previously selected checkBox
                genderFragment.setOptionsEnabled(true)
                // Skipped when the same box is checked again; otherwise the previous box is
                // unchecked.
                val selectedCheckBox = genderFragment.selectedCheckBox
                if (selectedCheckBox != null) {
                    selectedCheckBox?.isChecked = false
                }
            }

            // The cast throws if this listener is attached to anything other than a CheckBox.
            genderFragment.selectedCheckBox = buttonView as CheckBox
            genderFragment.setOptionsEnabled(false)

            card.background = ContextCompat.getDrawable(genderFragment.requireContext(), R.drawable.bg_outlined_round_4)
            text.setTextColor(
                ContextCompat.getColor(
                    genderFragment.requireContext(),
                    R.color.colorPrimaryVariant
                )
            )
            // The chosen box is disabled, so a selection changes only by checking another option.
            genderFragment.selectedCheckBox?.isEnabled = false
            // The continue button is re-evaluated on both selection and deselection.
            genderFragment.updateContinueButton()
        } else {
            // Restores the unselected look, as when another option takes over.
            card.background = ContextCompat.getDrawable(genderFragment.requireContext(), R.drawable.item_custom_checkbox_bg)
            text.setTextColor(
                ContextCompat.getColor(
                    genderFragment.requireContext(),
                    R.color.color_dark_blue_variant
                )
            )
            genderFragment.updateContinueButton()
        }
    }
}
