/*
 * Treats each activity result as a nullable File and passes a non-null file, with the stored
 * fragment, to AttestationFormFragment.handleSelectedFile; null results are ignored.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import androidx.activity.result.ActivityResultCallback
import java.io.File

class FilePickCallback(val fragment: AttestationFormFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val file = result as File?
        if (file != null) {
            AttestationFormFragment.handleSelectedFile(fragment, file)
        }
    }
}
