/*
 * Shared click listener whose kind picks the action: 0 passes a job request to its adapter's
 * onActionClick callback, and any other value reads the email and password fields and starts
 * VerifyCodeCoroutine in the fragment view model's scope on the IO dispatcher.
 */
package ui.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.signup.VerifyCodeCoroutine
import com.pelnora.melvovan.data.model.JobRequest
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestAdapter
import app.signup.EmailRegisterFragment
import app.databinding.FragmentRegisterWithEmailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * captured1 and captured2 must be the pair that kind expects, otherwise the casts in onClick throw
 * ClassCastException.
 */
class ActionClickListener(
    private val kind: Int,
    private val captured1: Any,
    private val captured2: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = captured1 as JobRequestAdapter
                val jobRequest = captured2 as JobRequest
                adapter.callbacks.onActionClick(jobRequest)
            }
            else -> {
                val fragment = captured1 as EmailRegisterFragment
                val binding = captured2 as FragmentRegisterWithEmailBinding
                val viewModel = fragment.viewModel
                // The fields are read at click time, so the coroutine gets whatever they hold when
                // tapped.
                val email = binding.emailInput.text.toString()
                val password = binding.passwordInput.text.toString()
                viewModel.viewModelScope.launch(Dispatchers.IO, block = VerifyCodeCoroutine(viewModel, email, password))
            }
        }
    }
}
