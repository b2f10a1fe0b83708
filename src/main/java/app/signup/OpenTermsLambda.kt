/*
 * When invoked, starts WebViewActivity on the terms of service page, passing the address in the
 * "url" extra.
 */
package app.signup

import android.content.Intent
import com.pelnora.melvovan.ui.main.WebViewActivity

class OpenTermsLambda(
    private val fragment: EmailRegisterFragment
) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java)
                .putExtra("url", "https://synapsefi.com/tos")
        )
    }

}
