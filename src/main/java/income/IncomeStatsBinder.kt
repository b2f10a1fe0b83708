/*
 * Renders an IncomeStats value into the income screen: when the fragment's binding exists, it
 * reveals the stats group and copies the earnings, received and dues strings into their views.
 */
package income

import android.view.View
import com.pelnora.melvovan.data.model.IncomeStats
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment

internal class IncomeStatsBinder(
    private val fragment: IncomeFragment,
) : Function1<IncomeStats, Unit> {
    override fun invoke(stats: IncomeStats) {
        // When the fragment's binding is null, the stats are dropped and nothing is shown.
        fragment.binding?.let { binding ->
            binding.group3.visibility = View.VISIBLE
            binding.totalEarningsTv.text = stats.totalEarningsString
            binding.paymentReceivedCard.amountTv.text = stats.paymentReceivedString
            binding.duesCard.amountTv.text = stats.duesString
            binding.lastUpdatedTv.text = stats.lastUpdated
            // A blank last-updated text hides its label rather than leaving an empty line.
            binding.lastUpdatedTv.visibility =
                if (stats.lastUpdated.isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }
}
