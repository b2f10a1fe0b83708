package app.banking.home

import app.feature.KycViewModel

/** KYC step 4's shared view model, as the submit handler reads it. */
internal val KycViewModel.value: KycViewModel get() = this
