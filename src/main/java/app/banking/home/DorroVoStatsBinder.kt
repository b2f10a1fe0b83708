/*
 * Renders credit stats into the bank home layout. It sets the available-credit text and shows the
 * on-hold status label only while the stats are on hold. In that case it also greys out the
 * get-paid button and the instant-pay and credit texts. Values must be DorroVoStats instances,
 * because the input is typed as Any and cast.
 */
package app.banking.home

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.BankHomeBinding
import com.pelnora.melvovan.data.model.DorroVoStats
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.melvovan.nurseapp.R
import app.network.error.setTintColor

class DorroVoStatsBinder(
    val binding: BankHomeBinding,
    val fragment: BankHomeFragment
) : (Any) -> Unit {

    override fun invoke(dorroVoStats: Any) {
        // Throws ClassCastException for any other type.
        val dorroVoStatsObj = dorroVoStats as DorroVoStats
        binding.apply {
            creditAvailableTv.text = dorroVoStatsObj.creditAvailableString
            instantPayStatusTv.isVisible = dorroVoStatsObj.onHold

            // Colors change only in the on-hold case; otherwise the tint and text colors are left
            // as they already are.
            if (dorroVoStatsObj.onHold) {
                setTintColor(R.color.colorHintVariant, getPaidBtn)
                binding.instantPayTv.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorDarkGreyVariant)
                )
                binding.creditAvailableTv.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorDarkGreyVariant)
                )
                binding.getPaidBtn.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorDarkGreyVariant)
                )
            }
        }
    }
}
