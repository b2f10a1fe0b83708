/*
 * Routes a click to one of three handlers chosen by kind, casting primary and secondary to the
 * types that kind expects. Kind 0 passes a shift request to its adapter's listener. Kind 1 passes
 * a profile to its adapter's listener unless the profile is terminated or blocked. Every other
 * kind resets a document section's upload state, but only while the consent box is ticked. If
 * primary or secondary do not match kind, the cast fails when the view is clicked.
 */
package app.notifications.shiftrequests

import android.view.View
import com.pelnora.melvovan.data.model.MultipleProfile
import com.pelnora.melvovan.data.model.ShiftRequest
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestAdapter
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.databinding.DocumentSectionBinding
import app.databinding.HepBFormBinding

class ActionClickListener2(
    val kind: Int,
    val primary: Any,
    val secondary: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = primary as ShiftRequestAdapter
                val request = secondary as ShiftRequest
                adapter.listener.onShiftRequestClick(request)
            }
            1 -> {
                // These standalone casts throw on a mismatch; otherwise they let the lines below
                // use primary and secondary as these types.
                primary as MultipleProfile
                secondary as MultipleProfileAdapter
                // A status of "BLOCKED" or "TERMINATED" swallows the click, so no callback runs.
                if (primary.status != "TERMINATED" && primary.status != "BLOCKED")
                    secondary.clickListener.onProfileClick(primary)
            }
            else -> {
                primary as HepBFormBinding
                secondary as DocumentSectionBinding
                // Unticked, the click does nothing.
                if (primary.checkboxLayout.checkBox.isChecked) HepBFormFragment.showUploadOptions(secondary)
            }
        }
    }
}

/** The consent option, whose tick makes the signature upload available. */
private val HepBFormBinding.checkboxLayout get() = rb1

/** Offers the upload: the section goes back to its scan-and-upload state. */
private fun HepBFormFragment.Companion.showUploadOptions(section: DocumentSectionBinding) =
    HepBFormFragment.resetUploadState(section)
