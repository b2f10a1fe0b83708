package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import f.b_2
import java.io.File

class FilePickCallback(val fragment: AttestationFormFragment) : b_2 {
    override fun a(result: Any?) {
        // A null result is ignored. A non-null result that is not a File makes this cast throw.
        val file = result as File?
        if (file != null) {
            AttestationFormFragment.handleSelectedFile(fragment, file)
        }
    }
}
