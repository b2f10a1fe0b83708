/*
 * Handles a submit of a changed enrollment option by opening the enrollment congratulation screen,
 * passing the chosen option's formatted price and name.
 */
package app.banking.benefits

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.ChangeEnrollmentOption
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment
import app.network.error.navigateIfPresent

class ChangeEnrollmentOptionSubmit(
    val fragment: ChangeEnrollmentOptionFragment
) : (ChangeEnrollmentOption?) -> Unit {
        override fun invoke(option: ChangeEnrollmentOption?) {
            // The option comes from the second element of viewModel.selectedPlan. Nothing happens
            // unless both the plan pair and that element are non-null.
            fragment.viewModel.selectedPlan.value?.let {
                it.second?.let { option ->
                    fragment.findNavController()
                        .navigateIfPresent(
                            EnrollmentCongratulationDirections(
                                option.formattedPrice,
                                option.name,
                                "null",
                                null,
                                "null",
                                "null"
                            )
                        )
                }
            }
        }
    }
