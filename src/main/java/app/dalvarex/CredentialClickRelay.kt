/*
 * Forwards a credential row click, with its list position, to DalvarexFragment.navigateToForm for
 * the fragment given at construction.
 */
package app.dalvarex

import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment

class CredentialClickRelay(
    private val fragment: DalvarexFragment
) : CredentialClickListener {

    override fun onClick(credential: Credential, position: Int) {
        DalvarexFragment.navigateToForm(fragment, credential, position)
    }
}
