package app.listeners4

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.auth.MultipleProfileFragmentArgs
import app.dalvarex.forms.ComplianceViewModel
import app.network.error.AttachmentType
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import com.pelnora.melvovan.utils.showSnackBar

// RequestClickListener's names for the members its branches use.

internal fun Fragment.showSnackBar(message: String?) = showSnackBar(text = message)

/** The screen's navigation arguments, read on .value. */
internal val MultipleProfileFragment.sharedViewModel get() = navArgs<MultipleProfileFragmentArgs>()

/** Makes [attachmentType] the attachment the next picked file is uploaded as. */
internal fun ComplianceViewModel.setAttachmentType(attachmentType: AttachmentType) {
    selectedDocType = attachmentType
}
