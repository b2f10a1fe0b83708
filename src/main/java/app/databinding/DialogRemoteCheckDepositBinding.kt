package app.databinding

/** The deposit sheet's binding under the name its callbacks use. */
typealias DialogRemoteCheckDepositBinding = RemoteCheckDepositBinding
