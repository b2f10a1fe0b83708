/*
 * Shared click listener in which kind picks the behavior, and target and extra are cast to the
 * types that kind expects. Kind 0 reads both pins and launches the pin change job on the IO
 * dispatcher. Any other kind opens a country code dialog that updates the add phone number screen.
 */
package app.changepin

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialogs.CountryCodeDialog
import app.profilesetup.CountrySelectedHandler
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment
import app.databinding.AddPhoneNumberBinding
import app.databinding.ChangePinBinding
import security.ChangePinJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val binding = target as ChangePinBinding
                val fragment = extra as ChangePinFragment
                with(ChangePinFragment.Companion) {
                    // The old pin is forced non-null and throws if absent, while a missing new pin
                    // only skips the launch.
                    val oldPin = binding.oldPinView.getOtp()!!
                    val newPin = binding.newPinView.getOtp()
                    if (newPin != null) {
                        val viewModel = fragment.viewModel
                        // Launches the pin change job in the view model's scope
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = ChangePinJob(viewModel, newPin, oldPin, null))
                    }
                }
            }
            else -> {
                // Argument order is reversed here: target is the fragment and extra the binding,
                // the opposite of kind 0.
                val fragment = target as AddPhoneNumberFragment
                val binding = extra as AddPhoneNumberBinding
                with(AddPhoneNumberFragment.Companion) {
                    CountryCodeDialog().apply {
                        onCountrySelected = CountrySelectedHandler(binding, fragment)
                    }.show(fragment.childFragmentManager, "COUNTRY_CODE")
                    return
                }
            }
        }
    }
}
