package app.listeners4

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.utils.Constants

/**
 * Opens a legal page of the phone sign-in screen in WebViewActivity (extra "url"): kind 1 the
 * Melvovan privacy policy, any other kind the Synapse terms of service.
 */
class ActiveItemClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = when (kind) {
            1 -> Constants.Urls.privacyPolicyUrl
            else -> "https://synapsefi.com/tos"
        }
        fragment.startActivity(Intent(fragment.context, WebViewActivity::class.java).putExtra("url", url))
    }
}
