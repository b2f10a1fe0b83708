/*
 * Wraps the fragment's dismissDialog call as a (Unit) -> Unit function and ignores the Unit
 * argument.
 */
package app.dalvarex

import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment

class CloseFragmentHandler(private val fragment: CredentialUploadDialogFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.dismissDialog()
    }
}
