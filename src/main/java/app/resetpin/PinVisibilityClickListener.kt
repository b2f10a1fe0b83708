/*
 * One click listener class serves two screens, and kind picks which one. Kind 0 toggles PIN
 * visibility on a ResetPinBinding inside a ResetPinFragment, and any other value opens a country
 * code picker for a PhoneRegisterFragment. binding and owner are cast to whatever the chosen
 * branch needs, so a pair that does not match the kind throws ClassCastException when clicked.
 */
package app.resetpin

import android.view.View
import app.databinding.CountryCodeBinding
import app.databinding.ResetPinBinding
import app.network.error.getDrawableCompat
import app.view.c
import app.view.e
import app.signup.CountrySelectionCallback
import app.signup.PhoneRegisterFragment
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment
import androidx.viewbinding.ViewBinding
import app.dialogs.CountryCodeDialog

// kind selects which click action this listener performs
class PinVisibilityClickListener<VB : ViewBinding>(
    val kind: Int,
    val binding: VB,
    val owner: BaseFragment<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val it = binding as ResetPinBinding
                val fragment = owner as ResetPinFragment
                with(it) {
                    with(fragment) {
                        // Toggles how the entered PIN is displayed and swaps the eye icon
                        if (viewModel.allowRetry) {
                            // The view model's allowRetry flag holds the current display state:
                            // true calls otpView2.e() with the open-eye icon, and false calls
                            // otpView2.c() with the closed-eye icon.
                            otpView2.e()
                            eyeIcon2.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_eye_open))
                        } else {
                            otpView2.c()
                            eyeIcon2.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_eye_closed))
                        }
                        // Flipping the flag after the branch makes clicks alternate: true leads to
                        // e() and the open eye, then the next click sees false and leads to c()
                        // and the closed eye.
                        viewModel.allowRetry = viewModel.allowRetry.not()
                    }
                }
            }
            else -> {
                val it = binding as CountryCodeBinding
                val fragment = owner as PhoneRegisterFragment
                with(it) {
                    with(fragment) {
                        CountryCodeDialog().apply {
                            // The selection callback is given both the country code binding and
                            // the fragment, and the dialog is shown on the fragment's child
                            // manager under the tag COUNTRY_CODE.
                            onCountrySelected = CountrySelectionCallback(it, fragment)
                        }.show(childFragmentManager, "COUNTRY_CODE")

                    }
                }
            }
        }
    }
}
