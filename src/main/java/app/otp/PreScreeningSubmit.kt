package app.otp

import app.dalvarex.forms.ComplianceViewModel
import com.pelnora.melvovan.data.model.PreScreeningNoticeForm

/** The pre-screening form's submit, as its click listener (FragmentClickListener) calls it. */
fun ComplianceViewModel.submitForm(preScreeningNoticeForm: PreScreeningNoticeForm) =
    submitForms(preScreening = preScreeningNoticeForm)
