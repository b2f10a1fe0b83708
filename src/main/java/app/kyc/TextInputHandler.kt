package app.kyc

import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

/**
 * The string argument is ignored; every call navigates with OpenKyc2Args(true).
 */
class TextInputHandler(val fragment: Kyc1Fragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.findNavController().navigateIfPresent(
            OpenKyc2Args(true)
        )
    }
}
