/*
 * On click, sends the two street lines from the KYC form to one of the fragment's view models,
 * which saves them in a background coroutine.
 */
package app.forms

import android.view.View
import app.databinding.KycLayoutBinding
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitClickListener(
    private val fragment: Kyc2Fragment,
    private val binding: KycLayoutBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val streetLine1 = binding.streetLine1
        val streetLine2 = binding.streetLine2
        // isMelvovan decides which view model receives the address.
        if (fragment.openAccountViewModel.isMelvovan) {
            val viewModel = fragment.melvovanKycViewModel
            // The text is read here on the main thread before launching, so the coroutine on
            // Dispatchers.IO never touches the views.
            val streetLine1Value = streetLine1.text.toString()
            val streetLine2Value = streetLine2.text.toString()
            // Launched in the view model's scope rather than the fragment's, so the call is
            // cancelled only when that view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateAddressDetails(streetLine1Value, streetLine2Value)
            }
        } else {
            val viewModel = fragment.debitCardKycViewModel
            val streetLine1Value = streetLine1.text.toString()
            val streetLine2Value = streetLine2.text.toString()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.saveAddressDetails(streetLine1Value, streetLine2Value)
            }
        }
    }
}
