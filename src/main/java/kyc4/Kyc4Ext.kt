package kyc4

import app.feature.KycViewModel
import storage.PreferenceStore

/** KYC step 4's shared view model, as its dialog listener reads it. */
internal val KycViewModel.value: KycViewModel get() = this

/** Records that the bank account has been opened. */
internal fun PreferenceStore.setOnboardingDone(accountCreated: Boolean) = setAccountCreated(accountCreated)
