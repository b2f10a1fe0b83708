/*
 * One click listener serves three screens, chosen by position. Position 0 navigates from
 * ContactAdminFragment to the BrabeLia screen. Position 1 opens a country code dialog on
 * CareProviderFormFragment. Any other value starts loading personal info on the IO dispatcher, in
 * the view model of AddProfileImageFragment.
 */
package app.brabelia

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.dialogs.CountryCodeDialog
import app.dalvarex.forms.CountryPhoneCodeObserver
import app.profilesetup.LoadPersonalInfoCoroutine
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.master_pin.ContactAdminFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(
    private val fragment: BaseFragment<*>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts the fragment to one type, so the position must match the fragment
        // given. For example, position 1 with a ContactAdminFragment throws ClassCastException.
        when (position) {
            0 -> {
                val contactAdminFragment = fragment as ContactAdminFragment
                NavigationHelper.navigate(
                    R.id.actionToBrabeLiaFragment,
                    contactAdminFragment.findNavController()
                )
            }
            1 -> {
                val careProviderFormFragment = fragment as CareProviderFormFragment
                val dialog = CountryCodeDialog()
                // The listener is set before show, so a picked code reaches the form fragment.
                dialog.listener = CountryPhoneCodeObserver(careProviderFormFragment)
                dialog.show(careProviderFormFragment.childFragmentManager, "COUNTRY_CODE")
            }
            else -> {
                val addProfileImageFragment = fragment as AddProfileImageFragment
                val viewModel = addProfileImageFragment.viewModel
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared, not when the view is destroyed.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LoadPersonalInfoCoroutine(viewModel)
                )
            }
        }
    }
}
