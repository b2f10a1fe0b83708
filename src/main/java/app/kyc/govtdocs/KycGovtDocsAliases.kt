package app.kyc.govtdocs

import app.feature.KycViewModel
import storage.PreferenceStore

/** The W-9 sheet's shared view model, as its success listener reads it. */
internal val KycViewModel.value: KycViewModel get() = this

/** Records that the bank account has been opened (KYC and W-9 submitted). */
internal fun PreferenceStore.setFlag(accountCreated: Boolean) = setAccountCreated(accountCreated)
