/*
 * Handles taps on the eye icon beside the old pin field. It reads the view model's allowEdit flag
 * and makes one of two pin view calls with the matching eye drawable, then flips the flag.
 */
package app.changepin

import android.view.View
import app.network.error.getDrawableCompat
import app.view.c
import app.view.e
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import app.databinding.ChangePinBinding

class PinEyeToggleListener(
    val fragment: ChangePinFragment,
    val binding: ChangePinBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(ChangePinFragment.Companion) {
            val eye = binding.eyeIcon
            val pinView = binding.oldPinView

            if (fragment.viewModel.allowEdit) {
                pinView.e()
                eye.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_eye_open))
            } else {
                pinView.c()
                eye.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_eye_closed))
            }

            // The flip comes after the branch, so each tap takes the other branch: allowEdit true
            // shows the open eye, and the next tap shows the closed one.
            fragment.viewModel.allowEdit = !fragment.viewModel.allowEdit
        }
    }
}
