/*
 * One click listener for two screens: kind picks the branch, and target and extra are cast to
 * whatever types that branch needs.
 */
package app.banking.debitcard

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.CardSelectorBinding
import app.databinding.BrabeLiaBinding
import app.brabelia.FetchResultCoroutine
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.ChooseDebitCardFragment
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0: selects the second card option; any other kind: submits the entered master PIN
class DispatchClickListener(private val kind: Int, private val target: Any, private val extra: Any) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (kind)
        {
            0 -> {

                // The casts throw ClassCastException if kind does not match the types passed.
                val binding = target as CardSelectorBinding

                val fragment = extra as ChooseDebitCardFragment

                binding.apply {
                    // The reverse of CardSelectionClickListener, so the two listeners toggle
                    // between the options.
                    view1.visibility = View.GONE
                    view2.visibility = View.VISIBLE
                    fragment.selectedCard = 2
                    fragment.updateButtonState()
                }
            }
            else -> {

                val this_ = target as BrabeLiaFragment

                val _binding = extra as BrabeLiaBinding

                val viewModel = this_.viewModel
                // A null OTP is sent as an empty string.
                val otp = _binding.otpView.otp ?: ""
                // Runs on Dispatchers.IO in viewModelScope, so the click returns at once; clearing
                // the view model cancels the fetch.
                viewModel.viewModelScope.launch(Dispatchers.IO) { FetchResultCoroutine(viewModel, otp)() }
            }
        }
    }
}
