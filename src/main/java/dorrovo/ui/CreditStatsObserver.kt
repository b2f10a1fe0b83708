/*
 * When stats arrive, shows the credit block, writes the formatted available-credit text and
 * enables the request button only if creditAvailable is above zero, so a value of 0.0 or below
 * disables it.
 */
package dorrovo.ui

import android.view.View
import com.pelnora.melvovan.data.model.DorroVoStats
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class CreditStatsObserver(
    private val fragment: DorroVoFragment,
) : (DorroVoStats) -> Unit {
    override fun invoke(stats: DorroVoStats) {
        fragment.binding?.apply {
            group4.visibility = View.VISIBLE
            creditAvailableText.text = stats.creditAvailableString
            requestButton.isEnabled = stats.creditAvailable > 0.0f
        }
    }
}
