/*
 * Handles a pick in the enrollment list by storing the option on the fragment and enabling
 * Continue.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsAdapter.OptionSelectListener
import app.databinding.FragmentEnrollmentOptionsBinding

class EnrollmentOptionSelectListener(
    val binding: FragmentEnrollmentOptionsBinding,
    val fragment: EnrollmentOptionsFragment
) : OptionSelectListener {
    override fun onOptionSelected(option: EnrolmentOption) {
        fragment.enrolmentOption = option
        // The adapter stores the tapped option's id before calling back, so an option with an
        // empty id leaves Continue disabled.
        binding.continueButton.isEnabled = fragment.adapter.selectedOptionId!!.isNotEmpty()
    }
}
