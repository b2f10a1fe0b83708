package app.checkdeposit.callbacks

import android.view.View
import android.widget.TextView
import app.databinding.AddPhoneNumberBinding
import app.databinding.DocumentUploadBinding
import app.databinding.PhoneInputBinding
import app.databinding.TextInputBinding

// Views of shared row bindings, under the names these callbacks use for them.

/** The scan prompt's label, the sheet's upload hint. */
internal val DocumentUploadBinding.uploadHint: TextView get() = scanLabel

/** The retry button, shown in place of an error line when an upload fails. */
internal val DocumentUploadBinding.errorTv: View get() = retry

/** The scan/upload prompt group. */
internal val DocumentUploadBinding.uploadGrp: View get() = scanGroup

/** The uploading (progress) group. */
internal val DocumentUploadBinding.progressGrp: View get() = uploadingGroup

internal val TextInputBinding.editText get() = input

internal val AddPhoneNumberBinding.phoneLayout get() = phoneField
internal val PhoneInputBinding.phoneEt get() = phone
internal val PhoneInputBinding.countryCodeTv get() = phoneCode
