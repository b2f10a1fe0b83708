package app.kyc.govtdocs

import android.widget.TextView
import app.databinding.DocumentUploadBinding
import app.network.error.ApiError
import app.feature.KycViewModel
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

/* Members of the identity sheet under the names its observers use. */

internal fun KycGovtDocsFragment.getViewModel(): KycViewModel = viewModel

internal val DocumentUploadBinding.progressText: TextView get() = progress

/** Whether the error is to be shown as a dialog rather than inline. */
internal val ApiError.handled: Boolean get() = showDialog
internal val ApiError.useDialog: Boolean get() = showDialog
