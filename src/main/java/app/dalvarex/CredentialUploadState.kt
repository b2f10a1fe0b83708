/*
 * Checklist screen states: idle, loading, or loaded with the fetched CredentialModel.
 */
package app.dalvarex

import com.pelnora.melvovan.data.model.CredentialModel

sealed class CredentialUploadState {
    data class CredentialSuccess(val credentials: CredentialModel) : CredentialUploadState()
    object CredentialIdleState : CredentialUploadState()
    object CredentialLoadingState : CredentialUploadState()
}
