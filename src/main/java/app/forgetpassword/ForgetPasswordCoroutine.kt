package app.forgetpassword

import app.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends the forgot-password email to [email] through the sheet's view model, whose state is set
 * on the main thread.
 */
class ForgetPasswordCoroutine(
    private val email: String,
    private val viewModel: SignupViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { viewModel.sendEmail(email) }
}
