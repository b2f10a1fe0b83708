/*
 * Starts the email check when submit is tapped, calling the fragment's view model checkEmail on
 * the IO dispatcher. Because the work runs inside viewModelScope, it is cancelled if that view
 * model is cleared.
 */
package app.auth.changepassword

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.ForgetPasswordBinding
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgetPasswordSubmitClickListener(
    private val binding: ForgetPasswordBinding,
    private val fragment: NewForgetPasswordFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // The address is read before the background work starts.
        val email = binding.emailEditText.text.toString()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.checkEmail(email)
        }
    }
}
