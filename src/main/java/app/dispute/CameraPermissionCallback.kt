/*
 * Handles the camera permission result. A grant launches the camera, while a denial opens the app
 * settings screen only when the system will no longer show a rationale, which follows a permanent
 * refusal.
 */
package app.dispute

import androidx.activity.result.ActivityResultCallback
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeDocumentFragment
import helpers.startAppSettingsActivity

class CameraPermissionCallback(val fragment: RaiseDisputeDocumentFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.launchCamera()
        } else {
            if (!fragment.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                fragment.requireContext().startAppSettingsActivity()
            }
        }
    }
}
