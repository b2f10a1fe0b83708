package app.notifications.shiftrequests

import app.dalvarex.forms.ComplianceViewModel
import app.databinding.HepBFormBinding
import app.databinding.RadioItemBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment

// ActionClickListener's names for the Hep B form's members.

internal val HepBFormFragment.formDetails get() = currentCredential()

/** The signature screen launcher, registered in onViewCreated. */
internal val HepBFormFragment.signatureLauncher get() = launcher!!

/** The consent option: the first choice, which needs the consent signature. */
internal val HepBFormBinding.consentLayout get() = rb1
internal val RadioItemBinding.consentCheckbox get() = radioButton

internal var ComplianceViewModel.attachmentType
    get() = selectedDocType
    set(value) { selectedDocType = value }
