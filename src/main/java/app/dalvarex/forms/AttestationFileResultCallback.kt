/*
 * Passes a file returned by an activity result, together with the fragment, to
 * AttestationFormFragment.handleSelectedFile; a null result does nothing.
 */
package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import java.io.File

class AttestationFileResultCallback(
    private val fragment: AttestationFormFragment
) : ActivityResultCallback<File?> {
    override fun onActivityResult(file: File?) {
        if (file != null)
            AttestationFormFragment.handleSelectedFile(fragment, file)
    }
}
