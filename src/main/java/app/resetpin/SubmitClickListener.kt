/*
 * One click handler is shared by three screens, and kind picks which one. Each branch starts work
 * from the form's current input. Kind 0 takes the entered OTP on a reset PIN screen and launches
 * one of three PIN coroutines on the view model's scope using Dispatchers.IO. Kind 1 requests an
 * OTP for the typed phone number. Any other kind opens a date picker, and the picked date is
 * formatted into the privacy policy form. first and second are untyped and cast per kind, and
 * their order is reversed in the last branch.
 */
package app.resetpin

import android.view.View
import app.card_pin.ChangeDebitCardPinCoroutine
import app.card_pin.SetDebitCardPinCoroutine
import app.card_pin.VerifyInputCoroutine
import app.databinding.CountryCodeBinding
import app.databinding.PrivacyPolicyFormBinding
import app.databinding.ResetPinBinding
import app.dalvarex.forms.DateMillisFormatter
import app.dalvarex.forms.PrivacyPolicyDateTextUpdater
import app.dalvarex.forms.Function1Adapter
import app.network.error.createDatePicker
import app.signup.AuthViewModel
import app.signup.PhoneRegisterFragment
import app.signup.RequestOtpCoroutine
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects which click action this listener performs
class SubmitClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val it = first as ResetPinBinding
                val fragment = second as ResetPinFragment
                with(it) {
                    with(fragment) {
                        // Nothing is sent when otp is null. The hosting activity must be a
                        // ForgotPinActivity, or the cast in the when below throws.
                        otpView.otp?.let { inputOtp ->
                            // The module type of the hosting activity decides which request is sent
                            when ((requireActivity() as ForgotPinActivity).moduleType) {
                                "change_debit_card_pin" -> {
                                    // Each coroutine gets the view model, the entered OTP and a
                                    // null third argument. Any moduleType other than the two known
                                    // strings falls back to VerifyInputCoroutine.
                                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ChangeDebitCardPinCoroutine(
                                            viewModel,
                                            inputOtp,
                                            null
                                        ))
                                }
                                "set_debit_card_pin" -> {
                                    viewModel.viewModelScope.launch(Dispatchers.IO, block = SetDebitCardPinCoroutine(
                                            viewModel,
                                            inputOtp,
                                            null
                                        ))
                                }
                                else -> {
                                    viewModel.viewModelScope.launch(Dispatchers.IO, block = VerifyInputCoroutine(
                                            viewModel,
                                            inputOtp,
                                            null
                                        ))
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val it = first as CountryCodeBinding
                val fragment = second as PhoneRegisterFragment
                with(it) {
                    with(fragment) {
                        val value = phoneInput.phone.text.toString()
                        val vm = viewModel.value

                        // The phone code and the number are read as text at click time and passed
                        // to RequestOtpCoroutine with a null last argument.
                        vm.viewModelScope.launch(Dispatchers.IO, block = RequestOtpCoroutine(
                                vm,
                                phoneInput.phoneCode.text.toString(),
                                value,
                                null
                            ))
                    }
                }
            }
            else -> {
                // In this branch first is the fragment and second is its form binding, the reverse
                // of the other branches.
                val it = first as PrivacyPolicyFormFragment
                val formBinding = second as PrivacyPolicyFormBinding
                with(it) {
                    with(formBinding) {
                        // Focus is cleared from whichever child of the fragment's binding root
                        // holds it, and this step is skipped when binding is null.
                        it.binding?.run {
                            root?.focusedChild?.clearFocus()
                        }
                        hideKeyboard()
                        val dateTextUpdater = PrivacyPolicyDateTextUpdater(formBinding)
                        // createDatePicker is called with null, false and true, so a new picker
                        // and a new text updater are built on every click.
                        val datePicker = createDatePicker(null, false, true)
                        // The picked value goes through DateMillisFormatter to PrivacyPolicyDateTextUpdater,
                        // which writes into formBinding.
                        datePicker.addOnPositiveButtonClickListener(Function1Adapter(DateMillisFormatter(dateTextUpdater)))
                        // The picker is shown on the fragment's child manager with no tag.
                        datePicker.show(childFragmentManager, null)
                    }
                }
            }
        }
    }
}
