/*
 * Handles two clicks keyed by id: 0 reloads the transaction details through the fragment's view
 * model, and any other id opens the privacy policy in WebViewActivity under the url extra.
 * _receiver must be the fragment type its branch casts to, or the cast throws.
 */
package ach.transactiondetails

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.phone.EmailLoginFragment
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.ACHTransactionDetailsFragment
import com.pelnora.melvovan.utils.Constants
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BankingClickListener(val _receiver: BaseFragment<*>, val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                (_receiver as ACHTransactionDetailsFragment).viewModel.apply{
                    // Runs fetchDetails on the main thread inside viewModelScope, so the work is
                    // cancelled when the view model is cleared.
                    viewModelScope.launch(Dispatchers.Main) {
                        fetchDetails()
                    }
                }
            }
            else -> {
                (_receiver as EmailLoginFragment).apply{
                    startActivity(
                        Intent(
                            context,
                            WebViewActivity::class.java
                        ).putExtra("url", Constants.Urls.privacyPolicyUrl)
                    )
                }
            }
        }
    }
}
