package app.dalvarex.forms

import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import app.databinding.PrivacyPolicyFormBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.network.error.getDrawableCompat

/**
 * Shows or hides the policy text and flips the arrow to match.
 */
class PrivacyPolicyToggleClickListener(private val binding: PrivacyPolicyFormBinding, private val fragment: PrivacyPolicyFormFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        TransitionManager.beginDelayedTransition(binding.rootLayout, null)

        // Toggle visibility of webViewContainer2 based on its current state
        binding.webViewContainer2.isVisible = binding.webViewContainer2.isVisible.not()

        // Toggle visibility of webView2 based on its current state
        binding.webView2.isVisible = binding.webView2.isVisible.not()

        // Update the drawable on webViewToggle based on the visibility of webView2
        val drawable = if (binding.webView2.isVisible) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
        // The arrow goes in the end slot: down while webView2 shows, up while it is hidden.
        binding.webViewToggle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getDrawableCompat(fragment.requireContext(), drawable),
            null
        )
    }
}
