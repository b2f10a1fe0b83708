/*
 * Opens the page at Constants.Urls.privacyPolicyUrl inside WebViewActivity through the "url"
 * extra, started from the fragment; it differs from the terms launcher only in the address.
 */
package kyc4

import android.content.Intent
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_4.Kyc4Fragment
import com.pelnora.melvovan.utils.Constants

class OpenUrlLambda(private val fragment: Kyc4Fragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, WebViewActivity::class.java).putExtra("url", Constants.Urls.privacyPolicyUrl)
        fragment.startActivity(intent)
    }
}
