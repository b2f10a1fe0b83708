package actions

import android.view.View
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment

/** The upload sheet's close button. [kind] is the sheet's click code (4 = close). */
class CredentialUploadDialogCrossClickListener(
    private val fragment: CredentialUploadDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
