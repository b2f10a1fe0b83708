/*
 * Ignores the received Uri and unbinds every use case from the activity's camera provider,
 * stopping preview and capture.
 */
package app.checkdeposit.callbacks

import android.net.Uri
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity

// Expects one Uri parameter
class UriCaptureLambda(
    private val activity: ScanCheckActivity
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        activity.cameraProvider.unbindAll()
    }
}
