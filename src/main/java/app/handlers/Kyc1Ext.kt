package app.handlers

import app.feature.KycViewModel
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

/** Step 1's view model, as its save button reads it. */
internal fun Kyc1Fragment.getViewModel(): KycViewModel = viewModel
