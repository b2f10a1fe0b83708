package app.dalvarex

import com.pelnora.melvovan.data.model.Credential

/** Told which credential row was tapped, with the row's position in its list. */
interface CredentialClickListener {
    fun onClick(credential: Credential, position: Int)
}

/** The mandatory and optional lists report taps the same way as the additional one. */
typealias MandatoryCredentialClickRelay = CredentialClickRelay
typealias OptionalCredentialClickRelay = CredentialClickRelay
