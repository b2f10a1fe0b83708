/*
 * Click handler for two screens. A value of 0 for actionType selects a shift through the adapter's
 * listener, and any other value checks whether an email is registered on the sign-in screen.
 * target and owner are cast to the pair their actionType expects.
 */
package app.home.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import app.databinding.SignInBinding
import app.auth.phone.CheckEmailRegistrationLambda
import kotlinx.coroutines.launch

internal class ShiftSignInClickListener(private val actionType: Int, private val target: Any, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                target as MyShiftsAdapter

                owner as Shift
                target.listener.onShiftSelected(owner)
            }
            else -> {
                target as SignInFragment
                owner as SignInBinding
                SignInFragment.INITIAL_INDEX.let {
                    val viewModel = target.viewModel

                    // The email text is read inside the coroutine on the IO dispatcher. The job
                    // belongs to viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { CheckEmailRegistrationLambda(viewModel, owner.emailInput.text.toString())() }
                }
            }
        }
    }
}
