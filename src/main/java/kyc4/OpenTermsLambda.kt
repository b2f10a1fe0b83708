/*
 * Opens a fixed web page inside WebViewActivity, passing its address as the "url" extra, and
 * starts that activity from the fragment.
 */
package kyc4

import android.content.Intent
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment

class OpenTermsLambda(private val fragment: Kyc4Fragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, WebViewActivity::class.java).putExtra("url", "https://synapsefi.com/tos")
        fragment.startActivity(intent)
    }
}
