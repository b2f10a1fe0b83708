/*
 * Switches the view between its two children from an observed loading flag.
 */
package app.banking.benefits

import app.databinding.ChangeEnrollmentOptionBinding

class LoadingStateSwitcher(
    val binding: ChangeEnrollmentOptionBinding
) : (Boolean?) -> Unit {
        override fun invoke(isLoading: Boolean?) {
            // Loading shows child 1 and not loading shows child 0. A null flag throws here.
            if (isLoading!!) {
                binding.switcher.displayedChild = 1
            } else {
                binding.switcher.displayedChild = 0
            }
        }
    }
