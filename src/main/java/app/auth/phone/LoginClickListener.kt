/*
 * Click handler for the email login form that reads the email and password text, then runs
 * SubmitFormCoroutine with them in the fragment view model's scope.
 */
package app.auth.phone

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.LoginFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginClickListener(private val binding: LoginFormBinding, private val fragment: EmailLoginFragment) : View.OnClickListener  {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModelLazy.value
        // The text is read here on the click thread, before the launch moves the work onto
        // Dispatchers.Default.
        val email = binding.email.text.toString()
        val password = binding.password.text.toString()
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            SubmitFormCoroutine(viewModel, email, password)()
        }
    }

}
