/*
 * Makes seven screening rows act as a single choice. When a row of the given type is checked,
 * every other row in the group is unchecked, and then the form state is refreshed.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.network.error.ScreeningType
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.databinding.ProfileFormBinding

internal class PreScreeningCheckedListener2(
    private val type: ScreeningType,
    private val binding: ProfileFormBinding,
    private val fragment: PreScreeningFormFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Each check pairs one row with one type, so only the row paired with this listener's type
        // survives. For example, type PAYMENT_TANF clears every row except detailRow19.
        if (isChecked && type != ScreeningType.CONDITION_CERTIFICATE_SWA)
            binding.detailRow11.button.isChecked = false

        if (isChecked && type != ScreeningType.RECEIVED_ASSISTANCE_TANF_SNAP)
            binding.detailRow15.button.isChecked = false

        if (isChecked && type != ScreeningType.UNEMPLOYED_SIX_MONTHS)
            binding.detailRow16.button.isChecked = false

        if (isChecked && type != ScreeningType.DISABILITY_LAST_YEAR)
            binding.detailRow17.button.isChecked = false

        if (isChecked && type != ScreeningType.DISABILITY_UNEMPLOYED)
            binding.detailRow18.button.isChecked = false

        if (isChecked && type != ScreeningType.PAYMENT_TANF)
            binding.detailRow19.button.isChecked = false

        if (isChecked && type != ScreeningType.COMPENSATION_27_WEEK)
            binding.detailRow20.button.isChecked = false

        // This runs on both check and uncheck; unchecking clears no rows.
        fragment.updateFormState()
    }
}
