/*
 * Builds the checklist's navigation actions. Three forms and the upload sheet use their own action
 * classes. The other three forms share CredentialFormAction and differ only in the destination id
 * given to it.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex

import android.os.Bundle
import androidx.navigation.NavDirections
import app.dalvarex.OpenHipaaFormsAction
import app.dalvarex.OpenPreScreeningFormAction
import app.dalvarex.OpenPrivacyPolicyFormAction
import app.dalvarex.UploadDocsAction
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential

/**
 * Actions of the credential checklist (credentials_nav): each form gets the credential under
 * "credential"; the upload sheet also gets the list index.
 */
object DalvarexFragmentDirections {
    fun openHipaaFormsAction(credential: Credential): NavDirections = OpenHipaaFormsAction(credential)
    fun openPreScreeningFormAction(credential: Credential): NavDirections = OpenPreScreeningFormAction(credential)
    fun openPrivacyPolicyFormAction(credential: Credential): NavDirections = OpenPrivacyPolicyFormAction(credential)
    /**
     * The id must be an action in the graph whose destination takes the "credential" argument.
     */
    fun openHepCertificationFormAction(credential: Credential): NavDirections =
        CredentialFormAction(R.id.openHepCertificationForm, credential)
    fun openAttestationFormAction(credential: Credential): NavDirections =
        CredentialFormAction(R.id.openAttestationForm, credential)
    fun openBackgroundScreeningFormAction(credential: Credential): NavDirections =
        CredentialFormAction(R.id.openBackgroundScreeningForm, credential)
    /**
     * The index is passed along with the credential, unlike the form actions.
     */
    fun uploadDocsAction(credential: Credential, currentCredentialIndex: Int): NavDirections =
        UploadDocsAction(credential, currentCredentialIndex)

    /** Navigation action whose argument Bundle carries only the credential. */
    data class CredentialFormAction(override val actionId: Int, val credential: Credential) : NavDirections {
        // A new Bundle is built on each read. The key must match the destination's argument name,
        // and Credential has to be Parcelable for putParcelable. Two actions are equal when both
        // the id and the credential match.
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("credential", credential) }
    }
}
