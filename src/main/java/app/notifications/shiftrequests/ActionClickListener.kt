/*
 * Dispatches a view click by handlerId, casting the two untyped constructor values to the types
 * that branch expects, so a mismatched pairing fails with ClassCastException only when clicked.
 */
package app.notifications.shiftrequests

import android.view.View
import app.network.error.AttachmentType
import com.pelnora.melvovan.data.model.Conflict
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ConflictAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.databinding.HepBFormBinding

class ActionClickListener(
	private val handlerId: Int,
	private val primary: Any,
	private val secondary: Any
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (handlerId) {
			0 -> (primary as ConflictAdapter).listener.onConflictClick(secondary as Conflict)
			else -> {
				val self = primary as HepBFormFragment
				val binding = secondary as HepBFormBinding
				// Signature capture starts only for a REJECTED or UNAVAILABLE form with consent
				// ticked, and the attachment type is set on the view model before the launch.
				if ((self.formDetails.status == "REJECTED" || self.formDetails.status == "UNAVAILABLE") && binding.consentLayout.consentCheckbox.isChecked) {
					self.viewModel.attachmentType = AttachmentType.HEPB_CONSENT_SIGNATURE
					self.signatureLauncher.launch(Unit)
				}
			}
		}
	}
}
