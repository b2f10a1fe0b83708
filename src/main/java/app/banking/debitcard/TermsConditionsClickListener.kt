/*
 * Starts WebViewActivity on each click of the view it is set on, passing Constants.Urls.termsUrl
 * as the "url" extra; the fragment supplies both the context and startActivity.
 */
package app.banking.debitcard

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.utils.Constants

/** Opens Melvovan's terms and conditions in WebViewActivity (extra "url"). */
class TermsConditionsClickListener(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java).putExtra("url", Constants.Urls.termsUrl)
        )
    }
}
