package app.banking.handlers

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import app.network.error.navigateIfPresent

class BankingOpenHomeHandler(
    private val fragment: BankingFragment
) : (String) -> Unit {
    /**
     * Ignores the result string. It always opens bank home for the view model's current melvovanId.
     */
    override fun invoke(result: String) {
        val navController = fragment.findNavController()

        val melvovanId = fragment.viewModel.melvovanId

        navController.navigateIfPresent(OpenBankHomeAction(melvovanId))
    }
}
