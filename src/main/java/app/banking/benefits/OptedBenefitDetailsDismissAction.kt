/*
 * Closes the opted benefit details screen by popping the back stack each time the observed value
 * arrives, whatever it is, null included.
 */
package app.banking.benefits

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment

class OptedBenefitDetailsDismissAction(
    val fragment: OptedBenefitDetailsFragment
) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            fragment.findNavController().popBackStack()
        }
    }
