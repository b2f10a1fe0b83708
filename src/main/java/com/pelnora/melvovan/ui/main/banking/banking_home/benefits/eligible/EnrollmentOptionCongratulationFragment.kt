/*
 * Shows the confirmation screen after an enrollment choice, filling its texts from navigation
 * arguments, which are held in a property named viewModel. On view creation it registers a
 * BackPressCallback, picks wording by moduleType ("eligible_module" or "opted_module", anything
 * else leaves both texts empty), formats the payment start date, decides whether the add-dependent
 * button appears, and then wires both buttons.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.benefits.eligible.BackPressCallback
import app.benefits.eligible.EnrollmentOptionCongratulationFragmentArgs
import app.benefits.eligible.NavigationClickListener
import app.databinding.EnrollmentOptionCongratulationBinding
import app.ui.base.BaseFragment
import app.ui.helpers.BackNavigationClickListener
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EnrollmentOptionCongratulationFragment : BaseFragment<EnrollmentOptionCongratulationBinding>() {

    val viewModel: EnrollmentOptionCongratulationFragmentArgs by navArgs()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EnrollmentOptionCongratulationBinding =
        EnrollmentOptionCongratulationBinding.inflate(layoutInflater, container, false)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(true))
        // First day of the next month
        val calendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, get(Calendar.MONTH) + 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // The calendar above sets month and day before any read, so today's day never spills over:
        // on the 31st, month+1 with day 1 resolves to the 1st of next month, and from December
        // month index 12 rolls into January of the next year.
        val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        binding?.apply {

            val moduleType = viewModel.moduleType
            congratsSubTitleTv.text = when (moduleType) {
                "eligible_module" -> {
                    getString(R.string.you_have_been_added_to_the_benefit)

                }

                "opted_module" -> {
                    getString(R.string.your_enrollment_option_has_changed)

                }

                else -> ""
            }

            benefitNameTv.text = if (moduleType == "eligible_module") {
                getString(
                    R.string.you_have_selected_the_plan, viewModel.planName, viewModel.optionName
                )
            } else if (moduleType == "opted_module") {
                getString(
                    R.string.you_have_selected_enrollment_option, viewModel.optionName

                )
            } else {
                ""
            }
            // Payment text is filled the same way for every module type.
            benefitPriceTv.text = getString(
                R.string.your_payment_for_benefit_will_start,
                viewModel.price,
                dateFormat.format(calendar.time)
            )

            addDependentBtn.visibility = if (moduleType == "eligible_module") {
                val enrolmentOption = viewModel.enrolmentOption
                // all is true for an empty list, so an empty dependentRelation hides the button
                // like an all-SELF list; a null option or list gives false and shows it, as does
                // [SELF, SPOUSE].
                val isDependentAbsent = enrolmentOption?.dependentRelation?.all { relation ->
                    relation == "SELF"
                } ?: false

                if (isDependentAbsent) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        }

        binding?.apply {
            backToBenefitBtn.setOnClickListener(
                BackNavigationClickListener(
                    this@EnrollmentOptionCongratulationFragment, 1
                )
            )
            addDependentBtn.setOnClickListener(NavigationClickListener(this@EnrollmentOptionCongratulationFragment, 0))

        }
    }
}
