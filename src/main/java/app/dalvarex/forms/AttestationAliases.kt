package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment

/** Camera or gallery chosen for an attestation attachment. */
typealias AttestationSourceSelectedHandler = ImageSourceSelectHandler

/** The forms' view model, as the attachment and signature handlers reach it. */
internal fun AttestationFormFragment.getViewModel() = viewModel

internal fun PrivacyPolicyFormFragment.getViewModel() = viewModel
