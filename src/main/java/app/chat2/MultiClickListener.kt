/*
 * Dispatches a click by kind, casting target to match. Kind 0 switches the chat header into search
 * mode, kind 1 opens the terms URL in a web view activity from the sign-up fragment, and any other
 * kind sets a document section's scan-upload state. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.chat2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.ChatDetailsBinding
import app.databinding.DocumentSectionBinding
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.onboarding.register.SignUpFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import com.pelnora.melvovan.utils.Constants

class MultiClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as ChatDetailsBinding
                // Hiding the title and message input while showing the search group swaps the
                // header into search mode.
                binding.titleGrp.visibility = View.GONE
                binding.searchGrp.visibility = View.VISIBLE
                binding.messageLayout.visibility = View.GONE
                binding.searchEt.apply {
                    // Focus is requested before showSoftInput because the input method manager
                    // shows the keyboard only for the focused view.
                    requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        this, InputMethodManager.SHOW_IMPLICIT
                    )
                }

            }
            1 -> {
                val fragment = target as SignUpFragment
                fragment.startActivity(
                    Intent(
                        fragment.context, WebViewActivity::class.java
                    ).putExtra("url", Constants.Urls.termsUrl)
                )

            }
            else -> {
                val binding = target as DocumentSectionBinding
                with(PrivacyPolicyFormFragment) { binding.setScanUploadState() }
            }
        }
    }

}
