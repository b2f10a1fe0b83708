/*
 * Opens a screen chosen by kind. 0 sends a ViewDependentsFragment to the add screen in edit mode,
 * and any other value sends a ValidateOtpFragment to the contact-admin destination. owner is cast
 * at click time, so a mismatched kind and fragment throws only when tapped.
 */
package app.dependents2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

class NavigationClickListener: View.OnClickListener{
    val owner: BaseFragment<*>
    val kind: Int

    constructor(owner: BaseFragment<*>, kind: Int) {
        this.owner = owner
        this.kind = kind
    }


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ViewDependentsFragment

                val navController = fragment.findNavController()
                val current = fragment.dependentArgs.value

                // Opens the add screen in edit mode, filled with the dependent shown.
                val args = AddDependentFragmentArgs(
                    null,
                    type = "null",
                    isEditMode = true,
                    dependent = fragment.shown ?: current.dependent
                )

                navController.navigateIfPresent(args)
            }

            else -> {
                val fragment = owner as ValidateOtpFragment
                NavigationHelper.navigateToAction(
                    R.id.navigateToContactAdminFragment,
                    fragment.findNavController()

                )

            }
        }
    }
}
