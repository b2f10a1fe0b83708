/*
 * Handles the permission request result for the attestation form, opening a file-source sheet
 * whose choice is routed back to the same fragment.
 */
package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import app.profile.ImageSourceBottomSheet

class AttestationFilePickHandler(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(it: Map<String, Boolean>) {
        // Open the picker only when every requested permission was granted
        if (it.all { map -> map.value }) {
            ImageSourceBottomSheet("file_picker").apply {
                onSourceSelected = AttestationSourceSelectedHandler(fragment)
            }.show(fragment.childFragmentManager, null)
        }
    }
}
