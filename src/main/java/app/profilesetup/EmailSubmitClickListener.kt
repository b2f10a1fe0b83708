/*
 * On click, reads the typed email and asks the email view model to send an OTP to it on a
 * background coroutine.
 */
package app.profilesetup

import android.view.View
import android.view.View.OnClickListener
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment
import app.databinding.EmailFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Email submit click listener */
class EmailSubmitClickListener(
        private val binding: EmailFormBinding,
        private val emailFragment: AddEmailAddressFragment
    ) : OnClickListener {
        override fun onClick(view: View?) {
            val viewModel = emailFragment.viewModel
            // The text is read on the main thread before the launch, so the coroutine works on a
            // fixed string.
            val email = binding.editText.text.toString()
            // The job runs in viewModelScope on the IO dispatcher, so it is cancelled when the
            // view model is cleared, not when the fragment goes away.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendEmailOtp(email)
            }
        }
    }
