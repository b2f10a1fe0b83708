/*
 * Shows a validation error on a field when it loses focus, for either the KYC street field or the
 * password field. onFocusChange casts the shared binding and fragment to the pair that matches
 * viewId, so the caller must pass matching types or a ClassCastException follows.
 */
package app.forms

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.EnterPasswordBinding
import app.databinding.KycLayoutBinding
import app.network.error.isPasswordLengthInvalid
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment

/**
 * Per-field focus listener that validates a field when it loses focus;
 * [viewId] selects which form the binding and fragment belong to.
 */
class FocusValidationListener(
    private val viewId: Int,
    private val binding: ViewBinding,
    private val fragment: BaseFragment<*>
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (viewId) {
            // Any viewId other than VIEW_KYC_STREET takes the password branch, not only
            // VIEW_ENTER_PASSWORD.
            VIEW_KYC_STREET -> handleKycStreet(binding as KycLayoutBinding, fragment as Kyc2Fragment, hasFocus)
            else -> handlePassword(binding as EnterPasswordBinding, fragment as EnterPasswordFragment, hasFocus)
        }
    }

    private fun handlePassword(b: EnterPasswordBinding, f: EnterPasswordFragment, hasFocus: Boolean) {
        // Gaining focus never clears an existing error here; only losing focus with an invalid
        // length sets one.
        if (!hasFocus && b.password.text.toString().isPasswordLengthInvalid()) {
            b.passwordLayout.error = f.getString(R.string.password_field_validation)
            b.passwordLayout.isErrorEnabled = true
        }
    }

    private fun handleKycStreet(b: KycLayoutBinding, f: Kyc2Fragment, hasFocus: Boolean) {
        // isErrorEnabled is not changed here; ErrorClearingWatcher turns it off after the next
        // edit.
        if (!hasFocus && b.streetLine1.text.isNullOrEmpty()) {
            b.streetLine1Layout.error = f.getString(R.string.street_line_mandatory)
        }
    }

    companion object {
        const val VIEW_KYC_STREET = 0
        const val VIEW_ENTER_PASSWORD = 1
    }
}
