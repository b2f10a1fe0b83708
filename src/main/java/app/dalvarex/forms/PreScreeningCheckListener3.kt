/*
 * Makes one pre-screening checkbox exclusive with two others. Checking it clears the boxes in
 * detailRow3 and detailRow5, and every change, whether checked or unchecked, then refreshes the
 * form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningCheckListener3(
    val binding: ProfileFormBinding,
    val fragment: PreScreeningFormFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(binding) {
            if (isChecked) {
                with(detailRow3) { checkBox.isChecked = false }
                with(detailRow5) { checkBox.isChecked = false }
            }
            fragment.updateFormState()
        }
    }
}
