package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import app.network.error.AttachmentType
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import java.io.File

/** Uploads the signature drawn on SignatureActivity for the HepB consent; a cancelled pad gives null and nothing happens. */
class SignatureResultHandler(private val fragment: HepBFormFragment) : ActivityResultCallback<File?> {
    override fun onActivityResult(result: File?) {
        result?.let { fragment.viewModel.uploadFile(it, AttachmentType.HEPB_CONSENT_SIGNATURE) }
    }
}
