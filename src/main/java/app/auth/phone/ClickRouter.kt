/*
 * Dispatches a click to one of three actions by kind. Kind 0 opens the privacy page in
 * WebViewActivity from an EmailLoginFragment, and kind 1 downloads the DocumentAdapter's file.
 * Every other value opens CredentialsActivity from a ThankYouFragment. Each branch casts target,
 * so a target of the wrong type for its kind throws ClassCastException on click.
 */
package app.auth.phone

import android.content.Intent
import android.view.View
import app.dalvarex.DocumentAdapter
import app.dalvarex.DownloadFailureToastLambda
import app.dalvarex.DownloadSuccessToastLambda
import app.network.error.downloadFile
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.user_profile_setup.ThankYouFragment
import okhttp3.HttpUrl.Companion.toHttpUrl

// Shared click listener; kind selects the target type and the action taken.
class ClickRouter(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as EmailLoginFragment
                fragment.startActivity(
                    Intent(fragment.context, WebViewActivity::class.java)
                        .putExtra("url", "https://synapsefi.com/privacy")
                )
            }

            1 -> {
                val adapter = target as DocumentAdapter
                val fileUrl = adapter.fileUrl
                if (fileUrl != null) {
                    val fileName = fileUrl.toHttpUrl().pathSegments.lastOrNull()
                    val context = view.context
                    downloadFile(
                        context,
                        fileUrl,
                        fileName,
                        0L,
                        null,
                        DownloadSuccessToastLambda(view),
                        DownloadFailureToastLambda(view),
                        null
                    )
                }
            }

            else -> {
                // Covers every kind except 0 and 1, negative values included.
                val fragment = target as ThankYouFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                fragment.startActivity(
                    Intent(fragment.requireContext(), CredentialsActivity::class.java)
                )
            }
        }
    }
}
