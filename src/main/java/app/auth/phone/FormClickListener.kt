/*
 * One click listener serves two screens, with kind choosing the behaviour and deciding how target
 * and payload are cast. Kind 0 reads the phone code and number from the sign-in binding and runs
 * RequestOtpCoroutine on the main dispatcher in the view-model scope. Any other kind passes an
 * attachment type to the attestation form's view model.
 */
package app.auth.phone

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentSignInSignUpWithPhoneBinding
import app.network.error.AttachmentType
import app.dalvarex.forms.selectAttachmentType
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The casts throw ClassCastException when the arguments don't match the kind, for example
        // kind 0 with an AttestationFormFragment as target.
        when (kind) {
            0 -> {
                val binding = target as FragmentSignInSignUpWithPhoneBinding
                val fragment = payload as SignInSignUpWithPhoneFragment
                val input = binding.phoneInput
                val phone = input.phone.text.toString()
                val vm = fragment.getViewModel()
                val code = input.phoneCode.text.toString()
                // The fields are read at click time, so the request sends whatever text they hold
                // at that moment.
                vm.viewModelScope.launch(Dispatchers.Main) { RequestOtpCoroutine(vm, code, phone)() }
            }
            else -> {
                val fragment = target as AttestationFormFragment
                val type = payload as AttachmentType
                fragment.getViewModel().selectAttachmentType(type)
            }
        }
    }
}

/** The attestation form's view model under the getter name the click above calls. */
private fun AttestationFormFragment.getViewModel() = viewModel
