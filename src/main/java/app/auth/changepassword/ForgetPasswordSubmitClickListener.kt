package app.auth.changepassword

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.ForgetPasswordBinding
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment
import tm.a1_2
import u2.f

class ForgetPasswordSubmitClickListener(
    private val binding: ForgetPasswordBinding,
    private val fragment: NewForgetPasswordFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // The address is read before the background work starts.
        val email = binding.emailEditText.text.toString()
        // No validation happens here. The submit button's enabled state is set by
        // EmailFieldTextWatcher.
        viewModel.viewModelScope.f(a1_2.c) {
            viewModel.checkEmail(email)
        }
    }
}
